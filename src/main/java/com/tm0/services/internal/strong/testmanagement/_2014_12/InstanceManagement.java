/*
 * Declares the request and response structures and operation signatures of a versioned internal
 * test-management service interface, bound to its XML namespace by the annotation. Each operation
 * takes one array of input structures exposed under the parameter name "inputs" and returns either
 * a response that pairs result structures with a ServiceData, or the TestInstancesResponse type
 * borrowed from the 2014_06 public interface. Most input and result structures carry a clientId
 * string, which lets a caller pair each result with the input it came from. String fields default
 * to empty strings and array fields to empty arrays, while object references start as null.
 */
package com.tm0.services.internal.strong.testmanagement._2014_12;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse;

/**
 * Instance Management services are the ones that can create and edit test instance objects
 * and read their test steps.
 */
@XMLNamespace(value = "http://tm0.com/Schemas/Internal/TestManagement/2014-12/InstanceManagement")
public interface InstanceManagement {

    // Input structure for getBOMLinesFromCloneStableIdChain.
    public static class BOMLineCloneStableIdChainInputInfo {
        public String       clientId = "";
        /**
         * The chain is resolved against the BOM window set in bomWindow, so both fields must be
         * filled for a lookup.
         */
        public String       cloneStableIdChain = "";
        // BOM Window

        public ModelObject  bomWindow = null;
    }

    public static class BOMLineCloneStableIdChainOutput {
        public String       	 clientId = "";
        /**
         * An array, so one chain can yield several BOMLine objects or none; it stays an empty
         * array rather than null by default.
         */
        public ModelObject[]	 bomLines = new ModelObject[0];
    }

    public static class BOMLineCloneStableIdChainResponse {
        public BOMLineCloneStableIdChainOutput[]       bomLinesOutput = new BOMLineCloneStableIdChainOutput[0];
        /**
         * Carries the service data for the whole call, not per input.
         */
        public ServiceData        srvcData = null;
    }

    /**
     * This operation takes a clone stable ID chain and a BOM Window and returns the corresponding BOMLine objects from the provided BOM window.
     * 
     * 
     * @param inputs An Array containing BOMLineCloneStableIdChainInputInfo structures
     *
     * @return BOMLineCloneStableIdChainResponse containing the BOMLine objects found for each input and the service data.
     */
    @InputParam(names={"inputs"})
    public BOMLineCloneStableIdChainResponse getBOMLinesFromCloneStableIdChain(BOMLineCloneStableIdChainInputInfo[] inputs);
    
    /**
     * One content element of a TestStepInfo; allowedTypes is a single string, not an array, and
     * bomlines lists the BOM lines tied to the element.
     */
    public static class TextSegmentOrPlaceMarkInfo
    {
		public String               elementType = "";
        public String               textSegOrPlaceMarkValue = "";
		public String				allowedTypes = "";
		/**
		 * A primitive with no initializer, so it is false unless set.
		 */
		public boolean 				multipleObjects;
        public ModelObject[]        bomlines = new ModelObject[0];
    }
    
	/**
	 * Imported by the 2015_03 InstanceManagement interface for its testSteps fields, so changing
	 * it also changes the createObjects and editObjects inputs there.
	 */
	static public class TestStepInfo
	{
		public TextSegmentOrPlaceMarkInfo[]     contents = new TextSegmentOrPlaceMarkInfo[0];
	}
		
    public static class TestCaseInputInfo {
        public String   clientId = "";
        public String   itemId = "";
        public String	revisionId = "";      
        public String	testCaseName = "";
        public String   testType = "";
        public String	executionSystem = "";
        public String   expectedResult = "";
        /**
         * Steps travel here as one plain string, whereas getTestSteps returns them as structured
         * TestStepInfo arrays.
         */
        public String	steps = "";
    }

    public static class TestCaseResult {
        public String       clientId = "";
        public ModelObject  testCaseItem = null;
        public ModelObject  testCaseRev = null;
    }

    public static class TestCasesResponse {
        public TestCaseResult[]      testCaseResults = new TestCaseResult[0];
        public ServiceData                      srvcData = null;
    }

    // creates test cases
    @InputParam(names={"inputs"})
    public TestCasesResponse createTestCases(TestCaseInputInfo[] inputs);

    /**
     * Names the existing object through testInstance; the other fields carry the values to apply,
     * with testSteps again a plain string.
     */
    public static class EditTestInstanceInfo
    {
		public String               clientId = "";
		public ModelObject  		testInstance = null;
		public String  				testName = "";
		public String               testType = "";
		public String               executionSystem = "";
		public String  				executionScope = "";
		public String               testSteps = "";
        public ModelObject          owningObject = null;
        public String               owningUserName = "";
    }

    /**
     * Differs from EditTestInstanceInfo by naming a source testCase instead of an existing test
     * instance.
     */
    public static class TestInstFromTestCaseInfo
    {	
		public String               clientId = "";
		public String				testName = "";
		public String				testType = "";
		public String               executionSystem = "";
		public String               executionScope = "";
		public String				testSteps = "";
		public ModelObject			testCase = null;         
        public ModelObject          owningObject = null;    	
        public String               owningUserName = "";
    }

    // creates test instances from test cases
    @InputParam(names={"inputs"})
    public TestInstancesResponse createTestInstancesFromTestCase(TestInstFromTestCaseInfo[] inputs);

    // edits test instances
    @InputParam(names={"inputs"})
    public TestInstancesResponse editTestInstances(EditTestInstanceInfo[] inputs);

    public static class TestStepsInputInfo
    {	
        public String       clientId = "";
        public ModelObject  bomLineScope = null;
        public ModelObject  testObject = null;        
    }

    public static class TestStepsResult
    {	
        public String               clientId = "";
		/**
		 * Returned next to the structured steps array, so a result has both a text description and
		 * per-step content.
		 */
		public String               stepsDescription = "";
		public TestStepInfo[]       steps = new TestStepInfo[0];
    }

    public static class TestStepsResponse
    {
        public TestStepsResult[]   stepResults = new TestStepsResult[0];
        public ServiceData srvcData = null;
    }   
    
    /**
     * A getTestSteps taking the same input fields plus a customProps map is declared in the
     * 2015_10 InstanceManagement interface.
     */
    @Deprecated
    @InputParam(names={"inputs"})
    public TestStepsResponse getTestSteps(TestStepsInputInfo[] inputs);

}
