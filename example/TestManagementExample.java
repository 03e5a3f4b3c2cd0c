import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.EditTestInstanceInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCaseInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestCaseResult;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestInstFromTestCaseInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepsInputInfo;
import com.tm0.services.strong.testmanagement.ActivityManagementService;
import com.tm0.services.strong.testmanagement.InstanceManagementService;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceSearchCriteria;

import java.util.Arrays;
import java.util.Map;

/**
 * An example caller of the TestManagement services: takes the server's address (default
 * http://localhost:8080) and walks a test instance from its test case to its deletion.
 */
public class TestManagementExample
{
    public static void main( String[] args )
    {
        Connection connection = new Connection( args.length > 0 ? args[0] : "http://localhost:8080", "REST" );
        com.tm0.services.internal.strong.testmanagement.InstanceManagementService internal =
            com.tm0.services.internal.strong.testmanagement.InstanceManagementService.getService( connection );
        InstanceManagementService instances = InstanceManagementService.getService( connection );

        TestCaseInputInfo testCaseInfo = new TestCaseInputInfo();
        testCaseInfo.itemId = "TC-1";
        testCaseInfo.revisionId = "A";
        testCaseInfo.testCaseName = "Power on";
        testCaseInfo.steps = "Press the power button; check the display";
        // One input is sent, so only testCaseResults[0] is read; the result carries two objects,
        // the test case item and its revision.
        TestCaseResult testCase = internal.createTestCases( new TestCaseInputInfo[] { testCaseInfo } ).testCaseResults[0];
        System.out.println( "createTestCases: item " + testCase.testCaseItem.getUid() + ", revision " + testCase.testCaseRev.getUid() );

        TestInstFromTestCaseInfo instanceInfo = new TestInstFromTestCaseInfo();
        instanceInfo.testName = "Power on, lab 1";
        // The instance is built from the test case item, not from the revision.
        instanceInfo.testCase = testCase.testCaseItem;
        ModelObject instance = internal.createTestInstancesFromTestCase( new TestInstFromTestCaseInfo[] { instanceInfo } ).testInstances[0];
        System.out.println( "createTestInstancesFromTestCase: " + instance.getUid() );

        CreateTestActivityInfo activities = new CreateTestActivityInfo();
        activities.testInstance = instance;
        // Both activity infos go in one request for the same instance; only the first sets an
        // execution result status, and the second sets just its type.
        activities.activityInfoList = new TestActivityInfo[] { new TestActivityInfo(), new TestActivityInfo() };
        activities.activityInfoList[0].activityType = "Run";
        activities.activityInfoList[0].executionResultStatus = "Pass";
        activities.activityInfoList[1].activityType = "Review";
        Map<ModelObject, ModelObject[]> created = ActivityManagementService.getService( connection )
            .createTestActivities( new CreateTestActivityInfo[] { activities } ).testInst2ActivsMap;
        created.forEach( ( owner, list ) -> System.out.println( "createTestActivities: " + owner.getUid() + " -> " + Arrays.toString( uids( list ) ) ) );

        TestResultsInputInfo resultsInput = new TestResultsInputInfo();
        resultsInput.testInstance = instance;
        // Only testInstance is set on the input, so results are asked for the whole instance
        // rather than for a single activity.
        ModelObject[] results = com.tm0.services.internal.strong.testmanagement.ActivityManagementService.getService( connection )
            .getTestResults( new TestResultsInputInfo[] { resultsInput } ).testResultsOutput[0].testResults;
        System.out.println( "getTestResults: " + results.length + " result(s) " + Arrays.toString( uids( results ) ) );

        TestStepsInputInfo stepsInput = new TestStepsInputInfo();
        stepsInput.testObject = instance;
        System.out.println( "getTestSteps: " + internal.getTestSteps( new TestStepsInputInfo[] { stepsInput } ).stepResults[0].stepsDescription );

        TestInstanceSearchCriteria criteria = new TestInstanceSearchCriteria();
        criteria.testName = instanceInfo.testName;
        ModelObject[] found = instances.getTestInstances( new TestInstanceSearchCriteria[] { criteria } ).searchResults[0].testInstances;
        System.out.println( "getTestInstances: " + found.length + " found " + Arrays.toString( uids( found ) ) );

        EditTestInstanceInfo edit = new EditTestInstanceInfo();
        edit.testInstance = instance;
        // Only executionScope is set; the other fields of the edit keep their defaults.
        edit.executionScope = "Nightly";
        System.out.println( "editTestInstances: " + Arrays.toString( uids( internal.editTestInstances( new EditTestInstanceInfo[] { edit } ).testInstances ) ) );

        // Deletion comes last because every earlier call needs the instance; this prints the
        // deleted field of the returned ServiceData.
        System.out.println( "deleteTestInstances: deleted " + instances.deleteTestInstances( new ModelObject[] { instance } ).deleted );
    }

    /**
     * Maps objects to their uid strings for printing; a null array makes Arrays.stream throw a
     * NullPointerException.
     */
    private static String[] uids( ModelObject[] objects )
    {
        return Arrays.stream( objects ).map( ModelObject::getUid ).toArray( String[]::new );
    }
}
