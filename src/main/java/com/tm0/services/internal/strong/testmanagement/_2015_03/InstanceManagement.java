package com.tm0.services.internal.strong.testmanagement._2015_03;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement.TestStepInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Instance Management services are the ones that can create, edit and search test
 * management objects.
 */
@XMLNamespace(value = "http://tm0.com/Schemas/Internal/TestManagement/2015-03/InstanceManagement")
public interface InstanceManagement {

    // Input to the createObjects operation; typeName selects the type of object to create.
    public static class CreateObjectInfo {
        /**
         * typeName picks the type to create. Every other field starts as null, an empty array or
         * an empty map.
         */
        public String clientId = "";
        public String typeName = "";
        public String objectName = "";
        public ModelObject assignedToLine = null;
        public ModelObject executionScopeLine = null;
        public ModelObject referenceBOMWindow = null;
        public ModelObject testCase = null;
        /**
         * This is the 2014_12 TestStepInfo with place marks, not the 2015_10 placeholder type of
         * the same simple name.
         */
        public TestStepInfo[] testSteps = new TestStepInfo[0];
        /**
         * There is one map per value type. Each key maps to an array, so one key can carry several
         * values. A key holding an empty array is still present in the map.
         */
        public Map<String, boolean[]> boolProps = new HashMap<String, boolean[]>();
        public Map<String, Calendar[]>    dateProps    = new HashMap<String, Calendar[]>();
        public Map<String, double[]>  doubleProps = new HashMap<String, double[]>();
        public Map<String, int[]> intProps = new HashMap<String, int[]>();
        public Map<String, ModelObject[]> objectProps = new HashMap<String, ModelObject[]>();
        public Map<String, String[]> stringProps = new HashMap<String, String[]>();
        /**
         * Relations are split into primary and secondary maps, and each key holds an array of
         * objects.
         */
        public Map<String, ModelObject[]> primaryRelations = new HashMap<String, ModelObject[]>();
        public Map<String, ModelObject[]> secondaryRelations = new HashMap<String, ModelObject[]>();
    };

    public static class CreateObjectsResponse {
        public ServiceData srvcData = null;
        /**
         * Holds one ModelObject per key, so two created objects cannot share a key; a later put
         * replaces the earlier one.
         */
        public Map<String, ModelObject> resultMap = new HashMap<String, ModelObject>();
    }

    /**
     * This method creates objects from the provided input structures.
     * 
     * @param inputs 
     *            An Array containing CreateObjectInfo structures
     * 
     * @return a map of the created objects and the service data
     */
    @InputParam(names = { "inputs" })
    public CreateObjectsResponse createObjects(CreateObjectInfo[] inputs);


	/**
     * Service to edit objects.
     * 
     * @param inputs
     *            An Array containing EditObjectInfo structures
     * 
     * @return the service data of the operation
     */
    @InputParam(names = { "inputData" })
    public ServiceData editObjects(EditObjectInfo[] inputs);

    
	// This class represents an input to editObjects operation.
    public static class EditObjectInfo {

        /**
         * Matches CreateObjectInfo field for field, except that objectToEdit takes the place of
         * typeName and objectName. editObjects sends these under the name inputData, not inputs.
         */
        public String clientId = "";
        public ModelObject objectToEdit = null;

        public ModelObject assignedToLine = null;

        public ModelObject executionScopeLine = null;

        public ModelObject referenceBOMWindow = null;
        public ModelObject testCase = null;
        public TestStepInfo[] testSteps = new TestStepInfo[0];
        
        public Map<String, boolean[]> boolProps = new HashMap<String, boolean[]>();
        public Map<String, Calendar[]> dateProps = new HashMap<String, Calendar[]>();
        public Map<String, double[]> doubleProps = new HashMap<String, double[]>();
        public Map<String, int[]> intProps = new HashMap<String, int[]>();
        public Map<String, ModelObject[]> objectProps = new HashMap<String, ModelObject[]>();
        public Map<String, String[]> stringProps = new HashMap<String, String[]>();
        public Map<String, ModelObject[]> primaryRelations = new HashMap<String, ModelObject[]>();
        public Map<String, ModelObject[]> secondaryRelations = new HashMap<String, ModelObject[]>();

    }
    
    /**
     * Searches test instances matching the given criteria.
     * 
     * @param criterias
     *            An Array containing TestInstancesSearchCriteria structures
     * 
     * @return TestInstancesSearchResponse containing map of search results and 
     *         the service data
     */
    @InputParam(names = { "inputs" })
    public TestInstancesSearchResponse getTestInstances(TestInstancesSearchCriteria[] criterias);

    /**
     * getTestInstances sends these under the name inputs, although its Java parameter is called
     * criterias.
     */
    public static class TestInstancesSearchCriteria {

        public String clientId = "";

        public ModelObject searchScope = null;

        public ModelObject executionScope = null;

        public ModelObject testCase = null;

        /**
         * searchDate starts null and searchDateOperator empty. The operator is a free String, so
         * its accepted values are not fixed here.
         */
        public Calendar searchDate = null;

        public String searchDateOperator = "";

        public String resultStatus = "";

        /**
         * Starts as an empty array, not null.
         */
        public ModelObject[] referredObjects = new ModelObject[0];

        public Map<String, boolean[]> boolProps = new HashMap<String, boolean[]>();
        public Map<String, Calendar[]> dateProps = new HashMap<String, Calendar[]>();
        public Map<String, double[]> doubleProps = new HashMap<String, double[]>();
        public Map<String, int[]> intProps = new HashMap<String, int[]>();
        public Map<String, ModelObject[]> objectProps = new HashMap<String, ModelObject[]>();
        public Map<String, String[]> stringProps = new HashMap<String, String[]>();

    }

    /**
     * Has no clientId; results are grouped under the String keys of
     * TestInstancesSearchResponse.resultMap instead.
     */
    public static class TestInstancesSearchResult {

        public ModelObject testInstance = null;
        public ModelObject assignedTo = null;
        public ModelObject executionScope = null;
        public ModelObject[] activities = new ModelObject[0];
    }

    public static class TestInstancesSearchResponse {
        /**
         * Each key maps to an array, so one key can hold several results or none.
         */
        public Map<String, TestInstancesSearchResult[]> resultMap = new HashMap<String, TestInstancesSearchResult[]>();
        public ServiceData srvcData = null;
    }
}
