/*
 * Tests the 2014-06 InstanceManagement operations through a service fetched before each test. It
 * covers creating instances plainly and from a template, and searching them by name, owner,
 * template, type, execution system and scope. It also covers editing and deleting them and the
 * connection's model object cache option. Searches go through search, which returns one result per
 * criterion in input order, and matches are compared as UID arrays. The instance builder is also
 * used by the sibling ActivityManagementTest.
 */
package com.tm0.services.strong.testmanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.tm0.services.StandinTestBase;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.EditTestInstanceInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchCriteria;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchResult;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceTemplateInfo;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * The TestManagement 2014-06 InstanceManagement operations against the stand-in server.
 */
public class InstanceManagementTest extends StandinTestBase
{
    private InstanceManagementService service;

    @Before
    public void getService()
    {
        service = InstanceManagementService.getService( connection );
    }

    /**
     * Sets only a name and a type; tests set further fields on the result as needed.
     */
    static TestInstanceInfo instance( String testName, String testType )
    {
        TestInstanceInfo info = new TestInstanceInfo();
        info.testName = testName;
        info.testType = testType;
        return info;
    }

    private ModelObject[] create( TestInstanceInfo... infos )
    {
        return service.createTestInstances( infos ).testInstances;
    }

    private TestInstanceSearchResult[] search( TestInstanceSearchCriteria... criteria )
    {
        return service.getTestInstances( criteria ).searchResults;
    }

    /**
     * The name also serves as the clientId, so a result can be tied to the name it searched for.
     */
    private static TestInstanceSearchCriteria byName( String testName )
    {
        TestInstanceSearchCriteria criteria = new TestInstanceSearchCriteria();
        criteria.clientId = testName;
        criteria.testName = testName;
        return criteria;
    }

    @Test
    public void createTestInstancesThenFindThemByNameAndOwner()
    {
        ModelObject folder = createObject( "Folder", "Tests" );
        TestInstanceInfo owned = instance( "Boot", "Manual" );
        // Only Boot is owned by the folder, so a search scoped to the folder must find Boot and
        // not Shutdown.
        owned.owningObject = folder;
        ModelObject[] created = create( owned, instance( "Shutdown", "Manual" ) );
        assertEquals( 2, created.length );

        // byOwner has no clientId, so its result is checked by position only.
        TestInstanceSearchCriteria byOwner = new TestInstanceSearchCriteria();
        byOwner.searchScope = folder;
        TestInstanceSearchResult[] results = search( byName( "Shutdown" ), byOwner );
        assertEquals( "Shutdown", results[0].clientId );
        assertArrayEquals( uids( created[1] ), uids( results[0].testInstances ) );
        assertArrayEquals( uids( created[0] ), uids( results[1].testInstances ) );
    }

    @Test
    public void createTestInstancesFromTemplateTakesTheTemplateFieldsUnderTheInput()
    {
        TestInstanceInfo templateInfo = instance( "Template", "Automated" );
        templateInfo.executionSystem = "Rig";
        ModelObject template = create( templateInfo )[0];
        TestInstanceTemplateInfo first = new TestInstanceTemplateInfo();
        first.testName = "First";
        first.testTemplate = template;
        TestInstanceTemplateInfo second = new TestInstanceTemplateInfo();
        second.testName = "Second";
        // second sets its own type, Manual, while first sets none. Input fields take precedence
        // over the template's, and missing fields are filled from it.
        second.testType = "Manual";
        second.testTemplate = template;
        ModelObject[] created = service.createTestInstancesFromTemplate( new TestInstanceTemplateInfo[] { first, second } ).testInstances;

        TestInstanceSearchCriteria automated = new TestInstanceSearchCriteria();
        automated.testTemplate = template;
        automated.testType = "Automated";
        TestInstanceSearchCriteria onRig = new TestInstanceSearchCriteria();
        onRig.testTemplate = template;
        onRig.executionSystem = "Rig";
        // Both criteria search instances made from the template. Automated finds only first, which
        // inherited the type, while Rig finds both, since neither overrode the execution system.
        TestInstanceSearchResult[] results = search( automated, onRig );
        assertArrayEquals( uids( created[0] ), uids( results[0].testInstances ) );
        assertArrayEquals( uids( created ), uids( results[1].testInstances ) );
    }

    @Test
    public void editTestInstancesReplacesOnlyTheGivenFields()
    {
        ModelObject[] created = create( instance( "Old1", "Manual" ), instance( "Old2", "Manual" ) );
        EditTestInstanceInfo rename = new EditTestInstanceInfo();
        rename.testInstance = created[0];
        rename.testName = "New";
        EditTestInstanceInfo rescope = new EditTestInstanceInfo();
        rescope.testInstance = created[1];
        rescope.executionScope = "Nightly";
        // Each edit sets one field and leaves that instance's other fields as created; the reply
        // lists both instances in input order.
        assertArrayEquals( uids( created ), uids( service.editTestInstances( new EditTestInstanceInfo[] { rename, rescope } ).testInstances ) );

        TestInstanceSearchCriteria nightly = byName( "Old2" );
        nightly.executionScope = "Nightly";
        // New finds the renamed instance and the old name Old1 finds nothing. Old2 still matches
        // together with its new execution scope, Nightly.
        TestInstanceSearchResult[] results = search( byName( "New" ), byName( "Old1" ), nightly );
        assertArrayEquals( uids( created[0] ), uids( results[0].testInstances ) );
        assertEquals( 0, results[1].testInstances.length );
        assertArrayEquals( uids( created[1] ), uids( results[2].testInstances ) );
    }

    @Test
    public void deleteTestInstancesRemovesThemAndTheirActivities()
    {
        ModelObject[] created = create( instance( "A", "Manual" ), instance( "B", "Manual" ) );
        // An activity on A shows that deleting an instance also deletes its activities.
        CreateTestActivityInfo activityInfo = new CreateTestActivityInfo();
        activityInfo.testInstance = created[0];
        activityInfo.activityInfoList = new TestActivityInfo[] { new TestActivityInfo() };
        ModelObject activity = ActivityManagementService.getService( connection )
            .createTestActivities( new CreateTestActivityInfo[] { activityInfo } ).testInst2ActivsMap.values().iterator().next()[0];

        ServiceData deleted = service.deleteTestInstances( created );
        // deleted lists the activity's UID first, then the two instances in input order.
        assertEquals( List.of( activity.getUid(), created[0].getUid(), created[1].getUid() ), deleted.deleted );
        // A criterion with no fields set matches every instance, so an empty result means none
        // remain.
        assertEquals( 0, search( new TestInstanceSearchCriteria() )[0].testInstances.length );

        EditTestInstanceInfo edit = new EditTestInstanceInfo();
        edit.testInstance = created[0];
        edit.testName = "Gone";
        ServiceData editData = service.editTestInstances( new EditTestInstanceInfo[] { edit } ).srvcData;
        // Editing a deleted instance does not throw. It comes back as a partial error in the
        // reply's service data, naming the instance's UID.
        assertEquals( List.of( "Not a known TestInstance: " + created[0].getUid() ), editData.partialErrors );
    }

    @Test
    public void cacheOptionKeepsModelObjectsAcrossReplies()
    {
        ModelObject created = create( instance( "Cached", "Manual" ) )[0];
        // The connection starts with OPT_CACHE_MODEL_OBJECTS set to "false", so each reply builds
        // new ModelObject instances for the same server object.
        assertNotSame( created, search( byName( "Cached" ) )[0].testInstances[0] );

        // With caching on, model objects are reused across replies, so two searches return the
        // very same instance.
        connection.setOption( "OPT_CACHE_MODEL_OBJECTS", "true" );
        ModelObject cached = search( byName( "Cached" ) )[0].testInstances[0];
        assertSame( cached, search( byName( "Cached" ) )[0].testInstances[0] );
    }
}
