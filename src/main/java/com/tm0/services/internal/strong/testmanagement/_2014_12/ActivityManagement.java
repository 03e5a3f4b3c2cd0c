package com.tm0.services.internal.strong.testmanagement._2014_12;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

/**
 * Contains activity related operations, e.g. getTestResults.
 */
@XMLNamespace(value = "http://tm0.com/Schemas/Internal/TestManagement/2014-12/ActivityManagement")
public interface ActivityManagement {

    /**
     * One entry for getTestResults. testActivity and testInstance both start as null; only
     * clientId has a non-null default.
     */
    public static class TestResultsInputInfo {
        public String clientId = "";
        public ModelObject testActivity = null;
        public ModelObject testInstance = null;
    }
    /**
     * This operation returns the test results for the given test activities and test instances.
     *
     * @param inputs     An Array containing TestResultsInputInfo structures.
     *
     * @return   Contains an array of TestResultsOutput and the service data.
     */
    @InputParam(names = "inputs")
    public TestResultsResponse getTestResults(TestResultsInputInfo[] inputs);

    /**
     * clientId is the only field shared with TestResultsInputInfo, so it is what pairs an output
     * with its input. testResults starts empty, so no results means zero elements, not null.
     */
    public static class TestResultsOutput {
        public String clientId = "";
        public ModelObject[] testResults = new ModelObject[0];
    }

    /**
     * testResultsOutput starts as an empty array, and srvcData stays null until it is set.
     */
    public static class TestResultsResponse {
        public TestResultsOutput[] testResultsOutput = new TestResultsOutput[0];
        public ServiceData srvcData = null;
    }

}
