/*
 * Sends the InstanceManagement operations of three service releases over a Connection's REST
 * sender and returns their typed responses. Every method follows the same order. It pushes a
 * request id, marks the start in Monitor and wraps its one argument array in an Object array. It
 * then calls invoke3 with a release port name, the operation name and that release's interface
 * class, clears the client data model unless caching is on, and marks the end. The request id is
 * popped in a finally block. The constructor stores the connection and sender shared by all
 * methods and calls StrongObjectFactory.init() before any request is sent.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement;

public class InstanceManagementRestBindingStub extends InstanceManagementService
{
    /**
     * Captured once from the connection at construction. Every operation sends through this sender
     * and pushes and pops its request ids on it.
     */
    private Sender restSender = null;
    /**
     * Kept for reading the OPT_CACHE_MODEL_OBJECTS option and for reaching the client data model
     * after each call.
     */
    private Connection localConnection = null;
    
    /**
     * Port for createTestCases, createTestInstancesFromTestCase, editTestInstances,
     * getBOMLinesFromCloneStableIdChain and the deprecated getTestSteps overload.
     */
    static final String INSTANCEMANAGEMENT_201412_PORT_NAME = "Internal-TestManagement-2014-12-InstanceManagement";
    /**
     * Port for createObjects, editObjects and getTestInstances, which take 2015-03 input types.
     */
    static final String INSTANCEMANAGEMENT_201503_PORT_NAME = "Internal-TestManagement-2015-03-InstanceManagement";
    /**
     * Port used only by the getTestSteps overload that takes 2015-10 input types.
     */
    static final String INSTANCEMANAGEMENT_201510_PORT_NAME = "Internal-TestManagement-2015-10-InstanceManagement";
    
    /**
     * InstanceManagementService.getService builds a new stub on every call when the binding is
     * REST. Each construction runs StrongObjectFactory.init() again.
     */
    public InstanceManagementRestBindingStub( Connection connection )
    {
        localConnection = connection;
        restSender = connection.getSender();
         
        StrongObjectFactory.init();
    }

    /**
     * Creates test cases.
     * 
     * @param testCases array of input test case informations.
     * @return InstanceManagement.TestCasesResponse
    */
    @Override
    public InstanceManagement.TestCasesResponse createTestCases(InstanceManagement.TestCaseInputInfo[] testCases)
    {
        try
        {
            // Paired with popRequestId in the finally block, so the sender's request-id stack
            // returns to its earlier depth after the call, including when invoke3 throws.
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases");
            
            // invoke3 takes the operation's arguments as an Object array. This operation has one
            // argument, so the whole input array is the single element: three TestCaseInputInfo
            // entries still give params.length 1.
            Object params[] = {testCases}; 
            
            // The cast relies on invoke3 returning a TestCasesResponse for this operation. The
            // 2014-12 InstanceManagement class is passed along with the port and operation name.
            InstanceManagement.TestCasesResponse result  = (InstanceManagement.TestCasesResponse)restSender.invoke3( INSTANCEMANAGEMENT_201412_PORT_NAME, "createTestCases", params, InstanceManagement.class );
            
            // Unless the option string equals "true" exactly, every object is removed from the
            // client data model after the call. A value such as "TRUE" does not match.
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                // Clears the connection's whole client data model, not just the objects touched by
                // this call.
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            // Reached only when invoke3 and the cache step succeed. On an exception the start mark
            // is left with no matching end mark.
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestCases");
            
            return result;
        }
        finally
        {
            // Pops on every exit path, so a failed call leaves no stray request id on the sender.
            restSender.popRequestId();
        }
    }

    /**
     * Creates test instance objects from test cases.
     * 
     * @param testInstFromTestCaseInfo provides input informations of test cases.
     * @return TestInstancesResponse
    */
    @Override
    public com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse createTestInstancesFromTestCase(InstanceManagement.TestInstFromTestCaseInfo[] testInstFromTestCaseInfo)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase");
            
            Object params[] = {testInstFromTestCaseInfo}; 
            
            // The response type comes from the 2014-06 InstanceManagement package. The request
            // itself goes to the 2014-12 internal port with the 2014-12 interface class.
            com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse result  = (com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse)restSender.invoke3( INSTANCEMANAGEMENT_201412_PORT_NAME, "createTestInstancesFromTestCase", params, InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTestCase");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Edits test instances.
     * 
     * @param editTestInstanceInfo test instance edit input information.
     * @return TestInstancesResponse
    */
    @Override
    public com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse editTestInstances(InstanceManagement.EditTestInstanceInfo[] editTestInstanceInfo)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
            
            Object params[] = {editTestInstanceInfo}; 
            
            // Shares the 2014-06 TestInstancesResponse return type with
            // createTestInstancesFromTestCase. Only the operation name and the input type differ.
            com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse result  = (com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstancesResponse)restSender.invoke3( INSTANCEMANAGEMENT_201412_PORT_NAME, "editTestInstances", params, InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Fetches BOM lines from clone stable id chains.
     * 
     * @param inputInfos array of input informations.
     * @return InstanceManagement.BOMLineCloneStableIdChainResponse
    */
    @Override
    public InstanceManagement.BOMLineCloneStableIdChainResponse getBOMLinesFromCloneStableIdChain(InstanceManagement.BOMLineCloneStableIdChainInputInfo[] inputInfos)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain");
            
            Object params[] = {inputInfos}; 
            
            // Apart from the argument, the operation name string is the only thing that sets this
            // call apart from the other 2014-12 calls.
            InstanceManagement.BOMLineCloneStableIdChainResponse result  = (InstanceManagement.BOMLineCloneStableIdChainResponse)restSender.invoke3( INSTANCEMANAGEMENT_201412_PORT_NAME, "getBOMLinesFromCloneStableIdChain", params, InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getBOMLinesFromCloneStableIdChain");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Retrieves test steps.
     * 
     * @param testStepsInputInfo an instance of TestStepsInputInfo holding the input data
     * @return TestStepsResponse
    */
    @Override
    @Deprecated
    public InstanceManagement.TestStepsResponse getTestSteps(InstanceManagement.TestStepsInputInfo[] testStepsInputInfo)
    {
        try
        {
            restSender.pushRequestId();
            // This overload and the 2015-10 one use the same Monitor marker string, so their
            // timings are recorded under one name.
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps");
            
            Object params[] = {testStepsInputInfo}; 
            
            // The deprecated overload still goes to the 2014-12 port. The parameter type chosen at
            // compile time decides which port a getTestSteps call reaches.
            InstanceManagement.TestStepsResponse result  = (InstanceManagement.TestStepsResponse)restSender.invoke3( INSTANCEMANAGEMENT_201412_PORT_NAME, "getTestSteps", params, InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Creates objects.
     * 
     * @param createObjectInfo array of input informations.
     * @return CreateObjectsResponse
    */
    @Override
    public com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.CreateObjectsResponse createObjects(com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.CreateObjectInfo[] createObjectInfo)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createObjects");
            
            Object params[] = {createObjectInfo}; 
            
            // The port name and the interface class both switch to the 2015-03 release here, and
            // they change together in each 2015-03 method.
            com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.CreateObjectsResponse result  = (com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.CreateObjectsResponse)restSender.invoke3( INSTANCEMANAGEMENT_201503_PORT_NAME, "createObjects", params, com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.createObjects");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Edits objects.
     * 
     * @param editObjectInfo array of input informations.
     * @return ServiceData
    */
    @Override
    public ServiceData editObjects(com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.EditObjectInfo[] editObjectInfo)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editObjects");
            
            Object params[] = {editObjectInfo}; 
            
            // This operation returns plain ServiceData rather than a response wrapper, so the
            // result is cast straight to ServiceData.
            ServiceData result  = (ServiceData)restSender.invoke3( INSTANCEMANAGEMENT_201503_PORT_NAME, "editObjects", params, com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.editObjects");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Fetches test instances matching the given search criteria.
     * 
     * @param testInstanceSearchCriterias input search criteria
     * @return TestInstancesSearchResponse
    */
    @Override
    public com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.TestInstancesSearchResponse getTestInstances(com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.TestInstancesSearchCriteria[] testInstanceSearchCriterias)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances");
            
            // The criteria array is passed whole as one element, so several search criteria go out
            // in a single request.
            Object params[] = {testInstanceSearchCriterias}; 
            
            com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.TestInstancesSearchResponse result  = (com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.TestInstancesSearchResponse)restSender.invoke3( INSTANCEMANAGEMENT_201503_PORT_NAME, "getTestInstances", params, com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances");
            
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }
    }

    /**
     * Retrieves test steps.
     * 
     * @param testStepsInputInfo an instance of TestStepsInputInfo that contains user input data.
     * @return TestStepsResponse
    */
    @Override
    public com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResponse getTestSteps(com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsInputInfo[] testStepsInputInfo)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps");
            
            Object params[] = {testStepsInputInfo}; 
            
            // The only call sent to the 2015-10 port. Its input type, response type and the
            // interface class passed all come from the 2015-10 release.
            com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResponse result  = (com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.TestStepsResponse)restSender.invoke3( INSTANCEMANAGEMENT_201510_PORT_NAME, "getTestSteps", params, com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement.class );
            
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.getTestSteps");
            
            return result;
        }
        finally
        {
            // Runs even when invoke3 or the cache step throws, keeping the push and pop on the
            // shared sender balanced.
            restSender.popRequestId();
        }
    }
}
