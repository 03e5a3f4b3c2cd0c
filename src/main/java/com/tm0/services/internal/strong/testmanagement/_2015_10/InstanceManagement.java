package com.tm0.services.internal.strong.testmanagement._2015_10;

import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.internal.client.parse.InputParam;
import com.teamcenter.soa.internal.client.parse.XMLNamespace;

import java.util.HashMap;
import java.util.Map;

/**
 * Instance Management services for reading the test steps of test objects.
 */
@XMLNamespace(value = "http://tm0.com/Schemas/Internal/TestManagement/2015-10/InstanceManagement")
public interface InstanceManagement {

    /**
     * Differs from the 2014_12 place-mark segment: uiValue replaces textSegOrPlaceMarkValue,
     * placeholderStatus and customProps are added, and there is no multipleObjects flag.
     */
    public static class TextSegmentOrPlaceholderInfo {
        public String       elementType = "";
        public String       uiValue = "";
        public String       allowedTypes = "";
        public ModelObject[]        bomlines = new ModelObject[0];
        public String               placeholderStatus = "";
        public Map<String, String[]> customProps = new HashMap<String, String[]>();      
    }

    public static class TestStepInfo {
        public TextSegmentOrPlaceholderInfo[]     contents = new TextSegmentOrPlaceholderInfo[0];
    }

    /**
     * Unlike the 2014_12 TestStepsResult, this has no stepsDescription field.
     */
    public static class TestStepsResult {
        public String               clientId = "";
        public TestStepInfo[]       steps = new TestStepInfo[0];
    }

    public static class TestStepsResponse {
        public TestStepsResult[]   stepResults = new TestStepsResult[0];
        public ServiceData srvcData = null;
    }
    
    /**
     * Returns the test steps of the given test objects.
     * 
     * @param inputs
     *            An Array containing TestStepsInputInfo structures
     * 
     * @return TestStepsResponse containing the test steps for each input and the service data
     */
    @InputParam(names={"inputs"})
    public TestStepsResponse getTestSteps(TestStepsInputInfo[] inputs);

    /**
     * Same fields as the 2014_12 TestStepsInputInfo plus customProps, which starts as an empty
     * map.
     */
    public static class TestStepsInputInfo
    {	
        public String       clientId = "";
        public ModelObject  bomLineScope = null;
        public ModelObject  testObject = null;
        public Map<String, String[]> customProps = new HashMap<String, String[]>();      
    }
}
