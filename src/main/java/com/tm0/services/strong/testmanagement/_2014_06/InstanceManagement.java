/*
 * Declares a batch service contract for test instances covering creation from a template, creation
 * from explicit steps, search, edit and delete, each taking an array. Three operations are marked
 * @Deprecated; getTestInstances and deleteTestInstances are not. Both create operations and edit
 * return a flat instance array with a ServiceData, and search returns results that carry a
 * clientId, as its criteria do. Every input struct constructor sets Strings to "", arrays to zero
 * length and ModelObject fields to null, so an unset String or array field is never null.
 */
package com.tm0.services.strong.testmanagement._2014_06;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

@XMLNamespace(value = "http://tm0.com/Schemas/TestManagement/2014-06/InstanceManagement")
public interface InstanceManagement {
    /**
     * Shared by both create operations and by editTestInstances; testInstances starts empty and
     * srvcData starts null.
     */
    public static class TestInstancesResponse {
        public ServiceData srvcData;
        public ModelObject[] testInstances;
        public TestInstancesResponse() {
            testInstances = new ModelObject[0];
        }
    }
    /**
     * Describes one instance to build from testTemplate, with placemarks given as plain strings
     * rather than as TestStepInfo entries.
     */
    public static class TestInstanceTemplateInfo {
        public String clientId;
        public String testName;
        public String testType;
        public String executionSystem;
        public String executionScope;
        public String[] testPlacemarks;
        public ModelObject testTemplate;
        public ModelObject owningObject;
        public TestInstanceTemplateInfo() {
            clientId = "";
            testName = "";
            testType = "";
            executionSystem = "";
            executionScope = "";
            testPlacemarks = new String[0];
            testTemplate = null;
            owningObject = null;
        }
    }
    public static class TestStepInfo {
        public String stepDesc;
        public String allowedTypes;
        /**
         * Not assigned in the constructor, so it starts false under Java's field defaults.
         */
        public boolean multipleObjects;
        public String[] testPlacemarks;
        public TestStepInfo() {
            stepDesc = "";
            allowedTypes = "";
            testPlacemarks = new String[0];
        }
    }
    /**
     * Builds an instance from an explicit TestStepInfo list instead of a template; testSteps
     * defaults to an empty array and owningObject to null.
     */
    public static class TestInstanceInfo {
        public String clientId;
        public String testName;
        public String testType;
        public String executionSystem;
        public String executionScope;
        public TestStepInfo[] testSteps;
        public ModelObject owningObject;
        public TestInstanceInfo() {
            clientId = "";
            testName = "";
            testType = "";
            executionSystem = "";
            executionScope = "";
            testSteps = new TestStepInfo[0];
            owningObject = null;
        }
    }
    /**
     * A fresh object sets no filter values: strings are "", the two references are null and
     * referredObjects is an empty array.
     */
    public static class TestInstanceSearchCriteria {
        public String clientId;
        public String testName;
        public String testType;
        public String executionSystem;
        public String executionScope;
        public ModelObject testTemplate;
        public ModelObject searchScope;
        /**
         * One criteria entry can name several referred objects at once.
         */
        public ModelObject[] referredObjects;
        public TestInstanceSearchCriteria() {
            clientId = "";
            testName = "";
            testType = "";
            executionSystem = "";
            executionScope = "";
            testTemplate = null;
            searchScope = null;
            referredObjects = new ModelObject[0];
        }
    }
    public static class TestInstanceSearchResponse {
        public TestInstanceSearchResult[] searchResults;
        public ServiceData srvcData;
        public TestInstanceSearchResponse() {
            searchResults = new TestInstanceSearchResult[0];
        }
    }
    /**
     * Holds the clientId and matched instances for one result; TestInstanceSearchCriteria has the
     * same clientId field.
     */
    public static class TestInstanceSearchResult {
        public String clientId;
        public ModelObject[] testInstances;
        public TestInstanceSearchResult() {
            clientId = "";
            testInstances = new ModelObject[0];
        }
    }
    /**
     * Has the same fields as TestInstanceInfo plus testInstance, which names the instance being
     * edited and starts null.
     */
    public static class EditTestInstanceInfo {
        public String clientId;
        public ModelObject testInstance;
        public String testName;
        public String testType;
        public String executionSystem;
        public String executionScope;
        public TestStepInfo[] testSteps;
        public ModelObject owningObject;
        public EditTestInstanceInfo() {
            clientId = "";
            testInstance = null;
            testName = "";
            testType = "";
            executionSystem = "";
            executionScope = "";
            testSteps = new TestStepInfo[0];
            owningObject = null;
        }
    }

    /**
     * Deprecated, as are createTestInstances and editTestInstances; all three return
     * TestInstancesResponse.
     */
    @Deprecated
    @InputParam(names={"inputs"})
    TestInstancesResponse createTestInstancesFromTemplate(TestInstanceTemplateInfo[] createInstFromTplInfos);

    @Deprecated
    @InputParam(names={"inputs"})
    TestInstancesResponse createTestInstances(TestInstanceInfo[] createInstInfos);

    /**
     * The only lookup here, and not deprecated; its response's searchResults array starts empty.
     */
    @InputParam(names={"inputs"})
    TestInstanceSearchResponse getTestInstances(TestInstanceSearchCriteria[] searchCriteriaList);

    @Deprecated
    @InputParam(names={"inputs"})
    TestInstancesResponse editTestInstances(EditTestInstanceInfo[] editInstInfos);

    /**
     * Unlike the other operations, it takes the instance objects directly rather than wrapper
     * structs, and returns only a ServiceData.
     */
    @InputParam(names={"inputs"})
    ServiceData deleteTestInstances(ModelObject[] testInstances);
}
