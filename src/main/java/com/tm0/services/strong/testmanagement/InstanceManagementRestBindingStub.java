package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement;

/**
 * The <b>InstanceManagementRestBindingStub</b> provides a REST Binding specific implementation of the
 * InstanceManagement interface. This class is not intended to be referenced by client code directly.
 *
 * Client code should obtain an InstanceManagement reference by using
 * {@link InstanceManagementService#getService(Connection)}
 *
 * @see InstanceManagementService
 */
public class InstanceManagementRestBindingStub extends InstanceManagementService {
    /**
     * Both fields are set once in the constructor from the same Connection.
     */
    private Sender                 restSender;
    private Connection             localConnection;
    /**
     * This is the 2014-06 InstanceManagement port. Every call passes it with the 2014_06 interface
     * class.
     */
    final static String            INSTANCEMANAGEMENT_201406_PORT_NAME = "TestManagement-2014-06-InstanceManagement";

    /**
     * Stub for InstanceManagementService.java
     *
     * @param connection The connection this stub issues service requests to.
     */
    public InstanceManagementRestBindingStub( Connection connection )
    {
        localConnection = connection;
        restSender      = connection.getSender();

        // Runs each time a stub is built, not once per class.
        StrongObjectFactory.init();
    }

    /**
     * This method creates test instances from the provided input structures.
     * 
     * @param inputs 
     *            An Array containing TestInstanceInfo structures
     * 
     * @return the created test instances and the service data
     */
    @Deprecated
    @Override
    public TestInstancesResponse createTestInstances(TestInstanceInfo[] inputs)
    {
        try
        {
            // Popped in the finally block, so the request id is released even when invoke3 throws.
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances");
            // A one-element array keeps the input array as a single argument. Passing it directly
            // would type-check as Object[] and spread its elements into separate arguments.
            Object args[] = { inputs };
            // The operation name string is kept equal to this method's name.
            TestInstancesResponse result = (TestInstancesResponse)restSender.invoke3(INSTANCEMANAGEMENT_201406_PORT_NAME, "createTestInstances",
            		args, InstanceManagement.class);
            // The comparison is case-sensitive. Only "true" keeps the client data model; otherwise
            // removeAllObjects runs after every call that returns, and is skipped when invoke3
            // throws.
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            // Skipped when invoke3 throws, so only successful calls get an end mark.
            Monitor.markEnd("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstances");
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }

    }


    /**
     * This method creates test instances from the provided template input structures.
     * 
     * @param templateInfoStructure 
     *            An Array containing TestInstanceTemplateInfo structures
     * 
     * @return the created test instances and the service data
     */
    @Deprecated
    @Override
    public TestInstancesResponse createTestInstancesFromTemplate(TestInstanceTemplateInfo[] templateInfoStructure)
    {
        try
        {
            // Same sequence as createTestInstances; only the operation name, the argument and the
            // result type differ.
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate");
            Object args[] = { templateInfoStructure };
            TestInstancesResponse result = (TestInstancesResponse)restSender.invoke3(INSTANCEMANAGEMENT_201406_PORT_NAME, "createTestInstancesFromTemplate",
            		args, InstanceManagement.class);
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.createTestInstancesFromTemplate");
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }

    }
    
	/**
     * Deletes an array of test instances provided as input.
     * 
     * @param inputs
     *            An Array containing Model Objects to be deleted
     * 
     * @return the service data of the operation.
     */
    @Override
    public ServiceData deleteTestInstances(ModelObject[] inputs)
    {
        try
        {
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances");
            // inputs is a plain ModelObject array, wrapped the same way as the structure arrays.
            Object args[] = { inputs };
            // The result is the ServiceData itself, with no wrapping response.
            ServiceData result = (ServiceData)restSender.invoke3(INSTANCEMANAGEMENT_201406_PORT_NAME, "deleteTestInstances",
            		args, InstanceManagement.class);
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.deleteTestInstances");
            return result;
        }
        finally
        {
          restSender.popRequestId();
        }

    }


    /**
     * Service to edit test instances.
     * 
     * @param inputs
     *            An Array containing EditTestInstanceInfo structures
     * 
     * @return the modified test instances and the service data
     */
    @Deprecated
    @Override
    public TestInstancesResponse editTestInstances(EditTestInstanceInfo[] inputs)
    {
        try
        {
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
            Object args[] = { inputs };
            TestInstancesResponse result = (TestInstancesResponse)restSender.invoke3(INSTANCEMANAGEMENT_201406_PORT_NAME, "editTestInstances",
            		args, InstanceManagement.class);
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.editTestInstances");
            return result;
        }
        finally
        {
          restSender.popRequestId();
        }

    }

    /**
     * Searches test instances matching the given criteria.
     * 
     * @param inputs
     *            An Array containing TestInstanceSearchCriteria structures
     * 
     * @return TestInstanceSearchResponse containing the search results and 
     *         the service data
     */
    @Override
    public TestInstanceSearchResponse getTestInstances(TestInstanceSearchCriteria[] inputs)
    {
        try
        {
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances");
            Object args[] = { inputs };
            TestInstanceSearchResponse result = (TestInstanceSearchResponse)restSender.invoke3(INSTANCEMANAGEMENT_201406_PORT_NAME, "getTestInstances",
            		args, InstanceManagement.class);
            // The search also clears the client data model unless OPT_CACHE_MODEL_OBJECTS is
            // exactly "true", just as the write operations do.
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.getTestInstances");
            return result;
        }
        finally
        {
          restSender.popRequestId();
        }

    }
}
