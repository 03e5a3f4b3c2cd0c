// Stands in for the PLM server, a whole PLM system that is not rebuilt here: a plain HTTP server
// on loopback that keeps objects in memory and answers the TestManagement operations of
// src/main/java by the rules of the project's design, through its own implementation of their
// service interfaces. No login, no persistence, no other operation.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in PLM server: POST /port/operation with {"header":...,"body":{param: value}}
 * answers the operation's reply as JSON.
 */
public class StandinServer implements ActivityManagement, InstanceManagement,
    com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement,
    com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement,
    com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement,
    com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement
{
    private static final Map<String, Class<?>> PORTS = Map.of(
        "TestManagement-2014-06-ActivityManagement", ActivityManagement.class,
        "TestManagement-2014-06-InstanceManagement", InstanceManagement.class,
        "Internal-TestManagement-2014-12-ActivityManagement", com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.class,
        "Internal-TestManagement-2014-12-InstanceManagement", com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.class,
        "Internal-TestManagement-2015-03-InstanceManagement", com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.class,
        "Internal-TestManagement-2015-10-InstanceManagement", com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.class );

    /** A stored object: the fields of the input that made it, edits merged over them. */
    private static class Record
    {
        ModelObject object;
        JsonObject fields;
    }

    private final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
    private final Map<String, Record> store = new LinkedHashMap<String, Record>();
    private int lastUid = 0;
    private final HttpServer server;

    /**
     * Starts the server on the loopback port (0 for a free one).
     */
    public StandinServer( int port ) throws IOException
    {
        server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), port ), 0 );
        server.createContext( "/", this::handle );
        server.start();
    }

    public static void main( String[] args ) throws IOException
    {
        StandinServer server = new StandinServer( args.length > 0 ? Integer.parseInt( args[0] ) : 8080 );
        System.out.println( "Stand-in PLM server listening on http://localhost:" + server.getPort() );
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop( 0 );
    }

    private void handle( HttpExchange exchange ) throws IOException
    {
        String[] path = exchange.getRequestURI().getPath().split( "/" );
        Method method = path.length == 3 ? operation( PORTS.get( path[1] ), path[2] ) : null;
        int status = 200;
        String reply;
        try
        {
            if( method == null )
            {
                status = 404;
                reply = "No such port and operation: " + exchange.getRequestURI().getPath();
            }
            else
            {
                JsonObject body = JsonParser.parseString( new String( exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8 ) )
                    .getAsJsonObject().getAsJsonObject( "body" );
                String[] names = method.getAnnotation( InputParam.class ).names();
                Object[] args = new Object[names.length];
                for( int i = 0; i < names.length; i++ )
                {
                    args[i] = gson.fromJson( body.get( names[i] ), method.getGenericParameterTypes()[i] );
                }
                reply = gson.toJson( method.invoke( this, args ) );
            }
        }
        catch( InvocationTargetException e )
        {
            status = 500;
            reply = e.getCause().toString();
        }
        catch( RuntimeException | ReflectiveOperationException e )
        {
            status = 500;
            reply = e.toString();
        }
        byte[] bytes = reply.getBytes( StandardCharsets.UTF_8 );
        exchange.sendResponseHeaders( status, bytes.length );
        exchange.getResponseBody().write( bytes );
        exchange.close();
    }

    private static Method operation( Class<?> port, String name )
    {
        for( Method method : port == null ? new Method[0] : port.getMethods() )
        {
            if( method.getName().equals( name ) )
            {
                return method;
            }
        }
        return null;
    }

    // ---- the store ----

    private ModelObject create( String type, JsonObject fields )
    {
        Record record = new Record();
        record.object = new ModelObject( "uid" + ( ++lastUid ), type );
        record.fields = fields;
        store.put( record.object.getUid(), record );
        return record.object;
    }

    private void remove( Record record, ServiceData data )
    {
        store.remove( record.object.getUid() );
        data.deleted.add( record.object.getUid() );
    }

    /** The stored object of this uid (and type, when one is given); else a partial error and null. */
    private Record find( String uid, String type, ServiceData data )
    {
        Record record = uid == null ? null : store.get( uid );
        if( record == null || type != null && !type.equals( record.object.getTypeName() ) )
        {
            data.partialErrors.add( "Not a known " + ( type == null ? "object" : type ) + ": " + uid );
            return null;
        }
        return record;
    }

    /** An optional object of an input: none, or one the store holds (else a partial error). */
    private boolean known( ModelObject object, ServiceData data )
    {
        return object == null || find( object.getUid(), null, data ) != null;
    }

    private List<Record> records( String type )
    {
        List<Record> records = new ArrayList<Record>();
        for( Record record : store.values() )
        {
            if( record.object.getTypeName().equals( type ) )
            {
                records.add( record );
            }
        }
        return records;
    }

    /** The activities owned by the test instance of this uid. */
    private List<Record> activities( String instanceUid )
    {
        List<Record> activities = records( "TestActivity" );
        activities.removeIf( activity -> !instanceUid.equals( owner( activity ) ) );
        return activities;
    }

    private static String owner( Record record )
    {
        String owner = uid( record.fields, "owningObject" );
        return owner != null ? owner : uid( record.fields, "testInstance" );
    }

    private ModelObject object( JsonObject fields, String key )
    {
        Record record = store.get( uid( fields, key ) );
        return record == null ? null : record.object;
    }

    private static ModelObject[] objects( List<Record> records )
    {
        return records.stream().map( record -> record.object ).toArray( ModelObject[]::new );
    }

    private JsonObject json( Object input )
    {
        return gson.toJsonTree( input ).getAsJsonObject();
    }

    private static String uid( ModelObject object )
    {
        return object == null ? null : object.getUid();
    }

    private static String uid( JsonObject fields, String key )
    {
        JsonElement value = fields.get( key );
        return value != null && value.isJsonObject() ? value.getAsJsonObject().get( "uid" ).getAsString() : null;
    }

    private static String text( JsonObject fields, String key )
    {
        JsonElement value = fields.get( key );
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** An empty or null criterion matches all; another, only the same value. */
    private static boolean matches( String criterion, String value )
    {
        return criterion == null || criterion.isEmpty() || criterion.equals( value );
    }

    /** Puts the input's non-empty fields over the recorded ones, property maps merged by key; clientId and the edited object's key aside. */
    private static void merge( JsonObject fields, JsonObject input, String target )
    {
        for( Map.Entry<String, JsonElement> entry : input.entrySet() )
        {
            JsonElement value = entry.getValue();
            String key = entry.getKey();
            if( key.equals( "clientId" ) || key.equals( target ) || value.isJsonNull()
                || value.isJsonPrimitive() && value.getAsString().isEmpty()
                || value.isJsonArray() && value.getAsJsonArray().isEmpty()
                || value.isJsonObject() && value.getAsJsonObject().size() == 0 )
            {
                continue;
            }
            if( value.isJsonObject() && fields.has( key ) && fields.get( key ).isJsonObject() )
            {
                value.getAsJsonObject().entrySet().forEach( prop -> fields.getAsJsonObject( key ).add( prop.getKey(), prop.getValue() ) );
            }
            else
            {
                fields.add( key, value );
            }
        }
    }

    /** The steps text of a stored object: its string testSteps, else its steps. */
    private static String stepsText( JsonObject fields )
    {
        String steps = text( fields, "testSteps" );
        return steps.isEmpty() ? text( fields, "steps" ) : steps;
    }

    /** A copy of the object's recorded TestStepInfo[] (none when its testSteps is not an array). */
    private static JsonArray recordedSteps( Record record )
    {
        JsonElement steps = record.fields.get( "testSteps" );
        return steps != null && steps.isJsonArray() ? steps.getAsJsonArray().deepCopy() : new JsonArray();
    }

    private static void add( Map<ModelObject, ModelObject[]> map, ModelObject key, ModelObject value )
    {
        ModelObject[] values = map.getOrDefault( key, new ModelObject[0] );
        values = Arrays.copyOf( values, values.length + 1 );
        values[values.length - 1] = value;
        map.put( key, values );
    }

    // ---- TestManagement 2014-06 InstanceManagement ----

    @Override
    public TestInstancesResponse createTestInstances( TestInstanceInfo[] inputs )
    {
        TestInstancesResponse response = new TestInstancesResponse();
        response.srvcData = new ServiceData();
        List<ModelObject> created = new ArrayList<ModelObject>();
        for( TestInstanceInfo input : inputs )
        {
            if( known( input.owningObject, response.srvcData ) )
            {
                created.add( create( "TestInstance", json( input ) ) );
            }
        }
        response.testInstances = created.toArray( new ModelObject[0] );
        return response;
    }

    @Override
    public TestInstancesResponse createTestInstancesFromTemplate( TestInstanceTemplateInfo[] inputs )
    {
        TestInstancesResponse response = new TestInstancesResponse();
        response.srvcData = new ServiceData();
        List<ModelObject> created = new ArrayList<ModelObject>();
        for( TestInstanceTemplateInfo input : inputs )
        {
            Record template = store.get( uid( input.testTemplate ) );
            JsonObject fields = template == null ? new JsonObject() : template.fields.deepCopy();
            merge( fields, json( input ), null );
            if( known( input.owningObject, response.srvcData ) )
            {
                created.add( create( "TestInstance", fields ) );
            }
        }
        response.testInstances = created.toArray( new ModelObject[0] );
        return response;
    }

    @Override
    public TestInstanceSearchResponse getTestInstances( TestInstanceSearchCriteria[] criteriaList )
    {
        TestInstanceSearchResponse response = new TestInstanceSearchResponse();
        response.srvcData = new ServiceData();
        List<TestInstanceSearchResult> results = new ArrayList<TestInstanceSearchResult>();
        for( TestInstanceSearchCriteria criteria : criteriaList )
        {
            List<Record> found = records( "TestInstance" );
            found.removeIf( instance -> !( matches( criteria.testName, text( instance.fields, "testName" ) )
                && matches( criteria.testType, text( instance.fields, "testType" ) )
                && matches( criteria.executionSystem, text( instance.fields, "executionSystem" ) )
                && matches( criteria.executionScope, text( instance.fields, "executionScope" ) )
                && matches( uid( criteria.testTemplate ), uid( instance.fields, "testTemplate" ) )
                && matches( uid( criteria.searchScope ), owner( instance ) ) ) );
            TestInstanceSearchResult result = new TestInstanceSearchResult();
            result.clientId = criteria.clientId;
            result.testInstances = objects( found );
            results.add( result );
        }
        response.searchResults = results.toArray( new TestInstanceSearchResult[0] );
        return response;
    }

    @Override
    public TestInstancesResponse editTestInstances( InstanceManagement.EditTestInstanceInfo[] inputs )
    {
        return editInstances( inputs );
    }

    @Override
    public TestInstancesResponse editTestInstances( com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.EditTestInstanceInfo[] inputs )
    {
        return editInstances( inputs );
    }

    /** Both versions of editTestInstances: each input's non-empty fields over its testInstance's. */
    private TestInstancesResponse editInstances( Object[] inputs )
    {
        TestInstancesResponse response = new TestInstancesResponse();
        response.srvcData = new ServiceData();
        List<ModelObject> edited = new ArrayList<ModelObject>();
        for( Object input : inputs )
        {
            JsonObject edit = json( input );
            Record instance = find( uid( edit, "testInstance" ), "TestInstance", response.srvcData );
            if( instance != null )
            {
                merge( instance.fields, edit, "testInstance" );
                edited.add( instance.object );
            }
        }
        response.testInstances = edited.toArray( new ModelObject[0] );
        return response;
    }

    @Override
    public ServiceData deleteTestInstances( ModelObject[] testInstances )
    {
        ServiceData data = new ServiceData();
        for( ModelObject object : testInstances )
        {
            Record instance = find( uid( object ), "TestInstance", data );
            if( instance != null )
            {
                activities( object.getUid() ).forEach( activity -> remove( activity, data ) );
                remove( instance, data );
            }
        }
        return data;
    }

    // ---- TestManagement 2014-06 ActivityManagement ----

    @Override
    public TestInstanceActivitiesResponse createTestActivities( CreateTestActivityInfo[] inputs )
    {
        TestInstanceActivitiesResponse response = new TestInstanceActivitiesResponse();
        response.srvcData = new ServiceData();
        for( CreateTestActivityInfo input : inputs )
        {
            Record instance = find( uid( input.testInstance ), "TestInstance", response.srvcData );
            for( TestActivityInfo info : instance == null ? new TestActivityInfo[0] : input.activityInfoList )
            {
                JsonObject fields = json( info );
                fields.add( "testInstance", json( instance.object ) );
                add( response.testInst2ActivsMap, instance.object, create( "TestActivity", fields ) );
            }
        }
        return response;
    }

    @Override
    public TestInstanceActivitiesResponse editTestActivities( EditTestActivityInfo[] inputs )
    {
        TestInstanceActivitiesResponse response = new TestInstanceActivitiesResponse();
        response.srvcData = new ServiceData();
        for( EditTestActivityInfo input : inputs )
        {
            Record activity = find( uid( input.testActivity ), "TestActivity", response.srvcData );
            if( activity != null )
            {
                merge( activity.fields, json( input.newActivityInfo ), null );
                add( response.testInst2ActivsMap, object( activity.fields, "testInstance" ), activity.object );
            }
        }
        return response;
    }

    @Override
    public ServiceData deleteTestActivities( DeleteTestActivityInfo[] inputs )
    {
        ServiceData data = new ServiceData();
        for( DeleteTestActivityInfo input : inputs )
        {
            Record instance = find( uid( input.testInstance ), "TestInstance", data );
            for( ModelObject object : instance == null ? new ModelObject[0] : input.testActivities )
            {
                Record activity = find( uid( object ), "TestActivity", data );
                if( activity != null && instance.object.getUid().equals( owner( activity ) ) )
                {
                    remove( activity, data );
                }
                else if( activity != null )
                {
                    data.partialErrors.add( object.getUid() + " is not an activity of " + instance.object.getUid() );
                }
            }
        }
        return data;
    }

    @Override
    public TestActivitySearchResponse getTestActivities( TestActivitySearchCriteria[] criteriaList )
    {
        TestActivitySearchResponse response = new TestActivitySearchResponse();
        response.srvcData = new ServiceData();
        List<TestActivitySearchResult> results = new ArrayList<TestActivitySearchResult>();
        for( TestActivitySearchCriteria criteria : criteriaList )
        {
            List<Record> found = records( "TestActivity" );
            found.removeIf( activity -> !( matches( uid( criteria.testInstance ), owner( activity ) )
                && matches( criteria.activityType, text( activity.fields, "activityType" ) )
                && ( criteria.createdBeforeDate == null || activity.fields.has( "activityDate" )
                    && gson.fromJson( activity.fields.get( "activityDate" ), Calendar.class ).before( criteria.createdBeforeDate ) ) ) );
            TestActivitySearchResult result = new TestActivitySearchResult();
            result.clientId = criteria.clientId;
            result.testActivities = objects( found );
            results.add( result );
        }
        response.searchResults = results.toArray( new TestActivitySearchResult[0] );
        return response;
    }

    // ---- Internal TestManagement 2014-12 ActivityManagement ----

    @Override
    public TestResultsResponse getTestResults( TestResultsInputInfo[] inputs )
    {
        TestResultsResponse response = new TestResultsResponse();
        response.srvcData = new ServiceData();
        List<TestResultsOutput> outputs = new ArrayList<TestResultsOutput>();
        for( TestResultsInputInfo input : inputs )
        {
            List<Record> activities = new ArrayList<Record>();
            if( input.testActivity != null )
            {
                Record activity = find( input.testActivity.getUid(), "TestActivity", response.srvcData );
                if( activity != null )
                {
                    activities.add( activity );
                }
            }
            else if( find( uid( input.testInstance ), "TestInstance", response.srvcData ) != null )
            {
                activities = activities( input.testInstance.getUid() );
            }
            activities.removeIf( activity -> text( activity.fields, "executionResultStatus" ).isEmpty() );
            TestResultsOutput output = new TestResultsOutput();
            output.clientId = input.clientId;
            output.testResults = objects( activities );
            outputs.add( output );
        }
        response.testResultsOutput = outputs.toArray( new TestResultsOutput[0] );
        return response;
    }

    // ---- Internal TestManagement 2014-12 InstanceManagement ----

    @Override
    public TestCasesResponse createTestCases( TestCaseInputInfo[] inputs )
    {
        TestCasesResponse response = new TestCasesResponse();
        response.srvcData = new ServiceData();
        List<TestCaseResult> results = new ArrayList<TestCaseResult>();
        for( TestCaseInputInfo input : inputs )
        {
            JsonObject item = json( input );
            item.remove( "revisionId" );
            TestCaseResult result = new TestCaseResult();
            result.clientId = input.clientId;
            result.testCaseItem = create( "TestCase", item );
            result.testCaseRev = create( "TestCaseRevision", json( input ) );
            results.add( result );
        }
        response.testCaseResults = results.toArray( new TestCaseResult[0] );
        return response;
    }

    @Override
    public TestInstancesResponse createTestInstancesFromTestCase( TestInstFromTestCaseInfo[] inputs )
    {
        TestInstancesResponse response = new TestInstancesResponse();
        response.srvcData = new ServiceData();
        List<ModelObject> created = new ArrayList<ModelObject>();
        for( TestInstFromTestCaseInfo input : inputs )
        {
            Record testCase = find( uid( input.testCase ), null, response.srvcData );
            if( testCase != null && known( input.owningObject, response.srvcData ) )
            {
                JsonObject fields = json( input );
                if( input.testSteps.isEmpty() )
                {
                    fields.addProperty( "testSteps", stepsText( testCase.fields ) );
                }
                created.add( create( "TestInstance", fields ) );
            }
        }
        response.testInstances = created.toArray( new ModelObject[0] );
        return response;
    }

    @Override
    public BOMLineCloneStableIdChainResponse getBOMLinesFromCloneStableIdChain( BOMLineCloneStableIdChainInputInfo[] inputs )
    {
        BOMLineCloneStableIdChainResponse response = new BOMLineCloneStableIdChainResponse();
        response.srvcData = new ServiceData();
        List<BOMLineCloneStableIdChainOutput> outputs = new ArrayList<BOMLineCloneStableIdChainOutput>();
        for( BOMLineCloneStableIdChainInputInfo input : inputs )
        {
            List<Record> lines = records( "BOMLine" );
            lines.removeIf( line -> !( matches( uid( input.bomWindow ), uid( line.fields, "referenceBOMWindow" ) )
                && matches( input.cloneStableIdChain, text( line.fields, "objectName" ) ) ) );
            BOMLineCloneStableIdChainOutput output = new BOMLineCloneStableIdChainOutput();
            output.clientId = input.clientId;
            output.bomLines = objects( lines );
            outputs.add( output );
        }
        response.bomLinesOutput = outputs.toArray( new BOMLineCloneStableIdChainOutput[0] );
        return response;
    }

    @Override
    public com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResponse getTestSteps(
        com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo[] inputs )
    {
        com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResponse response =
            new com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResponse();
        response.srvcData = new ServiceData();
        List<com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResult> results = new ArrayList<>();
        for( com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo input : inputs )
        {
            Record record = find( uid( input.testObject ), null, response.srvcData );
            if( record != null )
            {
                com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResult result =
                    new com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResult();
                result.clientId = input.clientId;
                result.stepsDescription = stepsText( record.fields );
                result.steps = gson.fromJson( recordedSteps( record ),
                    com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo[].class );
                results.add( result );
            }
        }
        response.stepResults = results.toArray( new com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResult[0] );
        return response;
    }

    // ---- Internal TestManagement 2015-03 InstanceManagement ----

    @Override
    public CreateObjectsResponse createObjects( CreateObjectInfo[] inputs )
    {
        CreateObjectsResponse response = new CreateObjectsResponse();
        response.srvcData = new ServiceData();
        for( CreateObjectInfo input : inputs )
        {
            response.resultMap.put( input.clientId, create( input.typeName, json( input ) ) );
        }
        return response;
    }

    @Override
    public ServiceData editObjects( EditObjectInfo[] inputs )
    {
        ServiceData data = new ServiceData();
        for( EditObjectInfo input : inputs )
        {
            Record record = find( uid( input.objectToEdit ), null, data );
            if( record != null )
            {
                merge( record.fields, json( input ), "objectToEdit" );
                data.updated.add( record.object );
            }
        }
        return data;
    }

    @Override
    public TestInstancesSearchResponse getTestInstances( TestInstancesSearchCriteria[] criteriaList )
    {
        TestInstancesSearchResponse response = new TestInstancesSearchResponse();
        response.srvcData = new ServiceData();
        for( TestInstancesSearchCriteria criteria : criteriaList )
        {
            List<TestInstancesSearchResult> results = new ArrayList<TestInstancesSearchResult>();
            for( Record instance : records( "TestInstance" ) )
            {
                List<Record> activities = activities( instance.object.getUid() );
                if( matches( uid( criteria.testCase ), uid( instance.fields, "testCase" ) )
                    && matches( uid( criteria.executionScope ), uid( instance.fields, "executionScopeLine" ) )
                    && ( matches( uid( criteria.searchScope ), owner( instance ) )
                        || matches( uid( criteria.searchScope ), uid( instance.fields, "assignedToLine" ) ) )
                    && ( matches( criteria.resultStatus, null )
                        || activities.stream().anyMatch( a -> criteria.resultStatus.equals( text( a.fields, "executionResultStatus" ) ) ) ) )
                {
                    TestInstancesSearchResult result = new TestInstancesSearchResult();
                    result.testInstance = instance.object;
                    result.assignedTo = object( instance.fields, "assignedToLine" );
                    result.executionScope = object( instance.fields, "executionScopeLine" );
                    result.activities = objects( activities );
                    results.add( result );
                }
            }
            response.resultMap.put( criteria.clientId, results.toArray( new TestInstancesSearchResult[0] ) );
        }
        return response;
    }

    // ---- Internal TestManagement 2015-10 InstanceManagement ----

    @Override
    public com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResponse getTestSteps(
        com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsInputInfo[] inputs )
    {
        com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResponse response =
            new com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResponse();
        response.srvcData = new ServiceData();
        List<com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResult> results = new ArrayList<>();
        for( com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsInputInfo input : inputs )
        {
            Record record = find( uid( input.testObject ), null, response.srvcData );
            if( record != null )
            {
                JsonArray steps = recordedSteps( record );
                for( JsonElement step : steps )
                {
                    JsonArray contents = step.getAsJsonObject().getAsJsonArray( "contents" );
                    for( JsonElement content : contents == null ? new JsonArray() : contents )
                    {
                        JsonElement value = content.getAsJsonObject().remove( "textSegOrPlaceMarkValue" );
                        if( value != null )
                        {
                            content.getAsJsonObject().add( "uiValue", value );
                        }
                    }
                }
                com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResult result =
                    new com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResult();
                result.clientId = input.clientId;
                result.steps = gson.fromJson( steps, com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepInfo[].class );
                results.add( result );
            }
        }
        response.stepResults = results.toArray( new com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResult[0] );
        return response;
    }
}
