/*
 * Exercises the internal InstanceManagement operations through one service fetched before each
 * test. It covers creating test cases and instances from them, editing instance steps, and reading
 * steps back in both the 2014-12 and 2015-10 shapes. It also covers creating and editing objects
 * generically, finding BOM lines by clone stable id chain within a window, and searching test
 * instances. Small builders assemble the request structures, and each test checks replies by
 * clientId or position and by comparing UIDs. bomLine needs a window, so windows are created first
 * through the base createObject.
 */
package com.tm0.services.internal.strong.testmanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.StandinTestBase;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.BOMLineCloneStableIdChainInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.BOMLineCloneStableIdChainOutput;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.EditTestInstanceInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCaseInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCaseResult;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestInstFromTestCaseInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsResult;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TextSegmentOrPlaceMarkInfo;
import com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.CreateObjectInfo;
import com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.EditObjectInfo;
import com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.TestInstancesSearchCriteria;
import com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.TestInstancesSearchResult;
import com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TextSegmentOrPlaceholderInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

/**
 * The internal TestManagement InstanceManagement operations (2014-12, 2015-03, 2015-10) against
 * the stand-in server.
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
     * The item id is also the clientId, so replies can be matched to "TC1" or "TC2", and every
     * revision id is "A".
     */
    private static TestCaseInputInfo testCase( String itemId, String steps )
    {
        TestCaseInputInfo info = new TestCaseInputInfo();
        info.clientId = itemId;
        info.itemId = itemId;
        info.revisionId = "A";
        info.steps = steps;
        return info;
    }

    /**
     * The steps also serve as the test name. An empty string means the instance keeps the test
     * case's own steps, as createTestCasesThenInstancesFromThem checks.
     */
    private static TestInstFromTestCaseInfo fromTestCase( ModelObject testCase, String testSteps )
    {
        TestInstFromTestCaseInfo info = new TestInstFromTestCaseInfo();
        info.testName = testSteps;
        info.testCase = testCase;
        info.testSteps = testSteps;
        return info;
    }

    /**
     * Requests the steps of all given objects in one 2014-12 getTestSteps call, with clientIds
     * step0, step1 and so on by position; callers read the results back by the same index.
     */
    private TestStepsResult[] steps( ModelObject... testObjects )
    {
        TestStepsInputInfo[] inputs = new TestStepsInputInfo[testObjects.length];
        for( int i = 0; i < inputs.length; i++ )
        {
            inputs[i] = new TestStepsInputInfo();
            inputs[i].clientId = "step" + i;
            inputs[i].testObject = testObjects[i];
        }
        return service.getTestSteps( inputs ).stepResults;
    }

    /**
     * Builds a step with a single content element. It is plain text when bomLine is null and
     * otherwise a placemark naming that one line; for text the bomlines array is empty rather than
     * null.
     */
    private static TestStepInfo step( String text, ModelObject bomLine )
    {
        TextSegmentOrPlaceMarkInfo content = new TextSegmentOrPlaceMarkInfo();
        content.elementType = bomLine == null ? "text" : "placemark";
        content.textSegOrPlaceMarkValue = text;
        content.bomlines = bomLine == null ? new ModelObject[0] : new ModelObject[] { bomLine };
        TestStepInfo step = new TestStepInfo();
        step.contents = new TextSegmentOrPlaceMarkInfo[] { content };
        return step;
    }

    /**
     * Creates a BOMLine in the given window, using chain as both clientId and objectName; tests
     * later find the line by this chain string.
     */
    private ModelObject bomLine( ModelObject window, String chain )
    {
        CreateObjectInfo info = new CreateObjectInfo();
        info.clientId = chain;
        info.typeName = "BOMLine";
        info.objectName = chain;
        info.referenceBOMWindow = window;
        return service.createObjects( new CreateObjectInfo[] { info } ).resultMap.get( chain );
    }

    @Test
    public void createTestCasesThenInstancesFromThem()
    {
        // TC2 is read at index 1, so results follow input order, and each case yields both a
        // TestCase item and a TestCaseRevision.
        TestCaseResult[] cases = service.createTestCases( new TestCaseInputInfo[] { testCase( "TC1", "Power on" ), testCase( "TC2", "Log in" ) } ).testCaseResults;
        assertEquals( "TC2", cases[1].clientId );
        assertEquals( "TestCase", cases[1].testCaseItem.getTypeName() );
        assertEquals( "TestCaseRevision", cases[1].testCaseRev.getTypeName() );

        // One instance comes from the item with empty steps and one from the revision with its own
        // steps, which covers both kinds of testCase reference.
        ModelObject[] instances = service.createTestInstancesFromTestCase( new TestInstFromTestCaseInfo[] {
            fromTestCase( cases[0].testCaseItem, "" ), fromTestCase( cases[1].testCaseRev, "Log in twice" ) } ).testInstances;
        TestStepsResult[] steps = steps( instances );
        // The empty steps fell back to the case's "Power on", while the given steps replaced the
        // case's "Log in".
        assertEquals( "Power on", steps[0].stepsDescription );
        assertEquals( "Log in twice", steps[1].stepsDescription );
    }

    @Test
    public void editTestInstancesReplacesTheGivenSteps()
    {
        ModelObject testCase = service.createTestCases( new TestCaseInputInfo[] { testCase( "TC1", "Power on" ) } ).testCaseResults[0].testCaseItem;
        ModelObject[] instances = service.createTestInstancesFromTestCase( new TestInstFromTestCaseInfo[] {
            fromTestCase( testCase, "" ), fromTestCase( testCase, "" ) } ).testInstances;
        EditTestInstanceInfo edit = new EditTestInstanceInfo();
        edit.testInstance = instances[1];
        edit.testSteps = "Power off";
        // Only instances[1] is edited, and the reply lists just that instance.
        assertArrayEquals( uids( instances[1] ), uids( service.editTestInstances( new EditTestInstanceInfo[] { edit } ).testInstances ) );
        TestStepsResult[] steps = steps( instances );
        // instances[0] was made from the same test case and keeps its steps, so the edit did not
        // reach the shared case.
        assertEquals( "Power on", steps[0].stepsDescription );
        assertEquals( "Power off", steps[1].stepsDescription );
    }

    @Test
    public void getBOMLinesFromCloneStableIdChainFindsTheLineOfTheWindow()
    {
        ModelObject window = createObject( "BOMWindow", "W1" );
        ModelObject first = bomLine( window, "A/B" );
        ModelObject second = bomLine( window, "A/C" );
        // A second window, W2, gets a line with the same chain A/B; the lookups below are scoped
        // to W1 and must not return it.
        bomLine( createObject( "BOMWindow", "W2" ), "A/B" );
        BOMLineCloneStableIdChainInputInfo[] inputs = new BOMLineCloneStableIdChainInputInfo[2];
        for( int i = 0; i < 2; i++ )
        {
            inputs[i] = new BOMLineCloneStableIdChainInputInfo();
            inputs[i].clientId = "in" + i;
            inputs[i].bomWindow = window;
            inputs[i].cloneStableIdChain = i == 0 ? "A/B" : "A/C";
        }
        BOMLineCloneStableIdChainOutput[] outputs = service.getBOMLinesFromCloneStableIdChain( inputs ).bomLinesOutput;
        // Outputs carry the clientIds of the inputs and keep their positions.
        assertEquals( "in1", outputs[1].clientId );
        assertArrayEquals( uids( first ), uids( outputs[0].bomLines ) );
        assertArrayEquals( uids( second ), uids( outputs[1].bomLines ) );
    }

    @Test
    public void createObjectsWithStepsThenGetTestStepsInBothVersions()
    {
        ModelObject line = bomLine( createObject( "BOMWindow", "W1" ), "A/B" );
        CreateObjectInfo info = new CreateObjectInfo();
        info.clientId = "proc";
        info.typeName = "TestProcedure";
        // The first step is plain text and the second is a placemark tied to line, so both element
        // types go through the round trip.
        info.testSteps = new TestStepInfo[] { step( "Press", null ), step( "Check", line ) };
        // No objectName is set, so the procedure is fetched from resultMap by its clientId "proc".
        ModelObject procedure = service.createObjects( new CreateObjectInfo[] { info } ).resultMap.get( "proc" );
        assertEquals( "TestProcedure", procedure.getTypeName() );

        // The 2014-12 form returns contents as TextSegmentOrPlaceMarkInfo, with the text in
        // textSegOrPlaceMarkValue.
        TestStepInfo[] steps = steps( procedure )[0].steps;
        assertEquals( "Check", steps[1].contents[0].textSegOrPlaceMarkValue );
        assertArrayEquals( uids( line ), uids( steps[1].contents[0].bomlines ) );

        // The 2015-10 types share simple names with the imported 2014-12 ones and so are fully
        // qualified. Read this way, the same procedure reports its text in uiValue and keeps
        // elementType and bomlines.
        com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsInputInfo input =
            new com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsInputInfo();
        input.clientId = "proc";
        input.testObject = procedure;
        com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResult result =
            service.getTestSteps( new com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsInputInfo[] { input } ).stepResults[0];
        assertEquals( "proc", result.clientId );
        TextSegmentOrPlaceholderInfo first = result.steps[0].contents[0];
        TextSegmentOrPlaceholderInfo second = result.steps[1].contents[0];
        assertEquals( "Press", first.uiValue );
        assertEquals( "text", first.elementType );
        assertEquals( "Check", second.uiValue );
        assertEquals( "placemark", second.elementType );
        assertArrayEquals( uids( line ), uids( second.bomlines ) );
    }

    @Test
    public void editObjectsReplacesTheGivenFields()
    {
        ModelObject window = createObject( "BOMWindow", "W1" );
        ModelObject[] lines = { bomLine( window, "A/B" ), bomLine( window, "A/C" ) };
        EditObjectInfo[] edits = new EditObjectInfo[2];
        for( int i = 0; i < 2; i++ )
        {
            edits[i] = new EditObjectInfo();
            edits[i].objectToEdit = lines[i];
            edits[i].testSteps = new TestStepInfo[] { step( "Step " + i, null ) };
        }
        // editObjects reports the edited objects in its updated list, here in input order.
        assertArrayEquals( uids( lines ), uids( service.editObjects( edits ).updated.toArray( new ModelObject[0] ) ) );
        // getTestSteps also reads steps from BOM lines, and the second line now carries "Step 1".
        assertEquals( "Step 1", steps( lines )[1].steps[0].contents[0].textSegOrPlaceMarkValue );

        // Editing steps must not change a line's chain, so A/B still finds the first line. This
        // input has no clientId, so only its position is checked.
        BOMLineCloneStableIdChainInputInfo input = new BOMLineCloneStableIdChainInputInfo();
        input.bomWindow = window;
        input.cloneStableIdChain = "A/B";
        assertArrayEquals( uids( lines[0] ), uids( service.getBOMLinesFromCloneStableIdChain( new BOMLineCloneStableIdChainInputInfo[] { input } ).bomLinesOutput[0].bomLines ) );
    }

    @Test
    public void getTestInstancesFindsByTestCaseScopeAndResultStatus()
    {
        ModelObject testCase = service.createTestCases( new TestCaseInputInfo[] { testCase( "TC1", "Power on" ) } ).testCaseResults[0].testCaseItem;
        // These two BOMLines are made without a window, through the base createObject.
        ModelObject line = createObject( "BOMLine", "A/B" );
        ModelObject scope = createObject( "BOMLine", "A" );
        CreateObjectInfo[] infos = new CreateObjectInfo[2];
        for( int i = 0; i < 2; i++ )
        {
            infos[i] = new CreateObjectInfo();
            infos[i].clientId = "ti" + i;
            infos[i].typeName = "TestInstance";
        }
        // Only ti0 gets a test case, an assigned line and an execution scope; ti1 stays bare, so
        // every search below must leave it out.
        infos[0].testCase = testCase;
        infos[0].assignedToLine = line;
        infos[0].executionScopeLine = scope;
        Map<String, ModelObject> created = service.createObjects( infos ).resultMap;
        // One Pass activity on ti0 gives it a result status for the resultStatus searches.
        CreateTestActivityInfo run = new CreateTestActivityInfo();
        run.testInstance = created.get( "ti0" );
        run.activityInfoList = new TestActivityInfo[] { new TestActivityInfo() };
        run.activityInfoList[0].executionResultStatus = "Pass";
        ModelObject activity = com.tm0.services.strong.testmanagement.ActivityManagementService.getService( connection )
            .createTestActivities( new CreateTestActivityInfo[] { run } ).testInst2ActivsMap.values().iterator().next()[0];

        // Each criterion uses one kind of filter: c0 by test case, c1 by assigned line and
        // execution scope, c2 by Pass and c3 by Fail. Fields left unset put no limit on a search,
        // as c2 finding ti0 by status alone shows.
        TestInstancesSearchCriteria[] criteria = new TestInstancesSearchCriteria[4];
        for( int i = 0; i < criteria.length; i++ )
        {
            criteria[i] = new TestInstancesSearchCriteria();
            criteria[i].clientId = "c" + i;
        }
        criteria[0].testCase = testCase;
        criteria[1].searchScope = line;
        criteria[1].executionScope = scope;
        criteria[2].resultStatus = "Pass";
        criteria[3].resultStatus = "Fail";
        Map<String, TestInstancesSearchResult[]> results = service.getTestInstances( criteria ).resultMap;
        // c0 to c2 must each find only ti0, reported with its assigned line, its execution scope
        // and its single activity.
        for( String clientId : List.of( "c0", "c1", "c2" ) )
        {
            TestInstancesSearchResult[] found = results.get( clientId );
            assertEquals( 1, found.length );
            assertEquals( created.get( "ti0" ).getUid(), found[0].testInstance.getUid() );
            assertEquals( line.getUid(), found[0].assignedTo.getUid() );
            assertEquals( scope.getUid(), found[0].executionScope.getUid() );
            assertArrayEquals( uids( activity ), uids( found[0].activities ) );
        }
        // No activity has a Fail status, so c3 maps to an empty array; a missing key would make
        // get return null and fail here.
        assertEquals( 0, results.get( "c3" ).length );
    }
}
