/*
 * Declares a batch service contract for test activities that belong to test instances. Each
 * operation takes an array of request structs, all tagged with the parameter name "inputs", and
 * answers with a ServiceData plus its results. Create and edit return a map from each test
 * instance to its activity objects, search returns an array of results that each carry a clientId
 * like the criteria do, and delete returns only a ServiceData. Request constructors set Strings to
 * "", arrays to zero length and ModelObject references to null, and leave Calendar fields null.
 */
package com.tm0.services.strong.testmanagement._2014_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

@XMLNamespace(value = "http://tm0.com/Schemas/TestManagement/2014-06/ActivityManagement")
public interface ActivityManagement {

    public static class TestInstanceActivitiesResponse {
        public ServiceData srvcData;
        /**
         * Keys are test instance objects and values are their activity arrays. The constructor
         * creates the map empty, so it is never null even when no entry is added, while srvcData
         * is left null.
         */
        public Map<ModelObject,ModelObject[]> testInst2ActivsMap;
        public TestInstanceActivitiesResponse() {
            testInst2ActivsMap = new HashMap<ModelObject,ModelObject[]>();
        }
    }

    /**
     * Each DeleteTestActivityInfo pairs one test instance with the activities it lists, and the
     * operation returns no per-item result objects.
     */
    @InputParam(names={"inputs"})
    ServiceData deleteTestActivities(DeleteTestActivityInfo[] deleteActivInfoList);

    public static class CreateTestActivityInfo {
        public String clientId;
        public ModelObject testInstance;
        /**
         * One request can carry several activities for the same test instance; it defaults to a
         * zero-length array, never null.
         */
        public TestActivityInfo[] activityInfoList;
        public CreateTestActivityInfo() {
            clientId = "";
            testInstance = null;
            activityInfoList = new TestActivityInfo[0];
        }
    }

    public static class DeleteTestActivityInfo {
        public ModelObject testInstance;
        public ModelObject[] testActivities;
        public DeleteTestActivityInfo() {
            testInstance = null;
            testActivities = new ModelObject[0];
        }
    }

    public static class EditTestActivityInfo {
        public String clientId;
        public ModelObject testActivity;
        /**
         * Unlike the other nested fields, this one is allocated up front, so callers can set its
         * fields directly without building a TestActivityInfo first.
         */
        public TestActivityInfo newActivityInfo;
        public EditTestActivityInfo() {
            clientId = "";
            testActivity = null;
            newActivityInfo = new TestActivityInfo();
        }
    }

    public static class TestActivityInfo {
        public String activityId;
        public String activityType;
        public String activityComment;
        public String executionResultStatus;
        /**
         * Left null by the constructor, unlike the String fields beside it, which all start as "".
         */
        public Calendar activityDate;
        public String transientFileTickets;
        public TestActivityInfo() {
            activityId = "";
            activityType = "";
            activityComment = "";
            executionResultStatus = "";
            transientFileTickets = "";
        }
    }

    public static class TestActivitySearchCriteria {
        public String clientId;
        public ModelObject testInstance;
        public ModelObject searchScope;
        /**
         * Left null by default, while activityType starts as "" like the other strings.
         */
        public Calendar createdBeforeDate;
        public String activityType;
        public TestActivitySearchCriteria() {
            clientId = "";
            testInstance = null;
            searchScope = null;
            activityType = "";
        }
    }

    public static class TestActivitySearchResponse {
        public TestActivitySearchResult[] searchResults;
        public ServiceData srvcData;
        public TestActivitySearchResponse() {
            searchResults = new TestActivitySearchResult[0];
        }
    }
    
    /**
     * Holds the clientId alongside the matched activities, the same field that
     * TestActivitySearchCriteria carries.
     */
    public static class TestActivitySearchResult {
        public String clientId;
        public ModelObject[] testActivities;
        public TestActivitySearchResult() {
            clientId = "";
            testActivities = new ModelObject[0];
        }
    }

    /**
     * Takes several criteria in one call and returns all results together in one
     * TestActivitySearchResponse array.
     */
    @InputParam(names={"inputs"})
    TestActivitySearchResponse getTestActivities(TestActivitySearchCriteria[] searchCriteriaList);

    @InputParam(names={"inputs"})
    TestInstanceActivitiesResponse createTestActivities(CreateTestActivityInfo[] inputs);

    /**
     * Edit answers with the same response type as create, keyed by test instance rather than by
     * activity.
     */
    @InputParam(names={"inputs"})
    TestInstanceActivitiesResponse editTestActivities(EditTestActivityInfo[] inputs);
    
}
