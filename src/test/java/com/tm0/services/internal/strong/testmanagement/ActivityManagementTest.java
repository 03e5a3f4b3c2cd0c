/*
 * Tests the internal getTestResults operation. It builds a test instance and two activities
 * through the public 2014-06 services and gives only the first activity a result status of Pass.
 * It then asks for results once by the instance and once by the second activity. The replies must
 * keep input order and clientIds, the instance query must return only the Pass activity, and the
 * activity query must return nothing.
 */
package com.tm0.services.internal.strong.testmanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.StandinTestBase;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsInputInfo;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement.TestResultsOutput;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceInfo;
import org.junit.Test;

/**
 * The internal TestManagement 2014-12 ActivityManagement operation against the stand-in server.
 */
public class ActivityManagementTest extends StandinTestBase
{
    @Test
    public void getTestResultsGivesOnlyActivitiesWithAResultStatus()
    {
        // An empty TestInstanceInfo is enough here, since only the created instance itself is
        // used.
        ModelObject instance = com.tm0.services.strong.testmanagement.InstanceManagementService.getService( connection )
            .createTestInstances( new TestInstanceInfo[] { new TestInstanceInfo() } ).testInstances[0];
        CreateTestActivityInfo input = new CreateTestActivityInfo();
        input.testInstance = instance;
        input.activityInfoList = new TestActivityInfo[] { new TestActivityInfo(), new TestActivityInfo() };
        input.activityInfoList[0].executionResultStatus = "Pass";
        // With one input there is one map entry, and its value holds the two activities in input
        // order.
        ModelObject[] activities = com.tm0.services.strong.testmanagement.ActivityManagementService.getService( connection )
            .createTestActivities( new CreateTestActivityInfo[] { input } ).testInst2ActivsMap.values().iterator().next();

        TestResultsInputInfo ofInstance = new TestResultsInputInfo();
        ofInstance.clientId = "instance";
        ofInstance.testInstance = instance;
        TestResultsInputInfo ofActivity = new TestResultsInputInfo();
        ofActivity.clientId = "activity";
        ofActivity.testActivity = activities[1];
        TestResultsOutput[] outputs = ActivityManagementService.getService( connection )
            .getTestResults( new TestResultsInputInfo[] { ofInstance, ofActivity } ).testResultsOutput;
        assertEquals( "instance", outputs[0].clientId );
        assertArrayEquals( uids( activities[0] ), uids( outputs[0].testResults ) );
        assertEquals( "activity", outputs[1].clientId );
        // activities[1] was given no executionResultStatus, so its result array is empty rather
        // than null or absent.
        assertEquals( 0, outputs[1].testResults.length );
    }
}
