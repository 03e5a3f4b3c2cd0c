package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ServiceData;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement;

/**
 * The <b>ActivityManagementRestBindingStub</b> provides a REST Binding specific implementation of the
 * ActivityManagement interface. This class is not intended to be referenced by client code directly.
 *
 * Client code should obtain an ActivityManagement reference by using
 * {@link ActivityManagementService#getService(Connection)}
 *
 * @see ActivityManagementService
 */
public class ActivityManagementRestBindingStub extends ActivityManagementService {
    /**
     * Both fields are set once in the constructor from the same Connection.
     */
    private Sender                 restSender;
    private Connection             localConnection;
    /**
     * This is the 2014-06 ActivityManagement port. Every call here passes it together with that
     * interface class.
     */
    final static String            ACTIVITYMANAGEMENT_201406_PORT_NAME = "TestManagement-2014-06-ActivityManagement";

    /**
     * Stub for ActivityManagementService.java
     *
     * @param connection The connection this stub issues service requests to.
     */
    public ActivityManagementRestBindingStub( Connection connection )
    {
        localConnection = connection;
        restSender      = connection.getSender();

        // Runs every time a stub is constructed, not once per class.
        StrongObjectFactory.init();
    }

    /**
     * This operation creates test activities based on the input test activity information provided.
     *
     * @param inputs
     *            An Array containing CreateTestActivityInfo structures
     *
     * @return the created test activities and the service data.
     */
    @Override
    public TestInstanceActivitiesResponse createTestActivities(CreateTestActivityInfo[] inputs)
    {
        try
        {
            // Paired with popRequestId in the finally block, so the id is popped even when invoke3
            // throws.
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.createTestActivities");
            // Wrapped so the whole input array is a single argument. An array of structures would
            // itself pass as Object[] through array covariance.
            Object args[] = { inputs };
            // The operation name string is kept equal to this method's name.
            TestInstanceActivitiesResponse result = (TestInstanceActivitiesResponse)restSender.invoke3(ACTIVITYMANAGEMENT_201406_PORT_NAME, "createTestActivities",
            		args, ActivityManagement.class);
            // Only the exact string "true" keeps cached model objects. Any other value, such as
            // "TRUE", clears the client data model after every call that returns.
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            // Not reached if invoke3 throws, so a failed call leaves a start mark without an end
            // mark.
            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.createTestActivities");
            return result;
        }
        finally
        {
            restSender.popRequestId();
        }

    }


    /**
     * This operation deletes test activities specified by deleteTestActivityInfo in the input parameter.
     *
     * @param testActivities
     *            An Array containing DeleteTestActivityInfo structures
     *
     * @return the service data of the operation.
     */
    @Override
    public ServiceData deleteTestActivities(DeleteTestActivityInfo[] testActivities)
    {
        try
        {
            // Same push, invoke, cache check, end mark and pop sequence as createTestActivities.
            restSender.pushRequestId();

            Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.deleteTestActivities");
            Object args[] = { testActivities };
            // The result is the ServiceData itself, with no wrapping response.
            ServiceData result = (ServiceData)restSender.invoke3(ACTIVITYMANAGEMENT_201406_PORT_NAME, "deleteTestActivities",
            		args, ActivityManagement.class);
            if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
                localConnection.getClientDataModel().removeAllObjects();
            Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.deleteTestActivities");
            return result;
        }
        finally
        {
           restSender.popRequestId();
        }

    }

	/**
     * This operation edits test activities.
     *
     * @param editInput
     *            An Array containing EditTestActivityInfo structures
     *
     * @return the modified test activities and the service data.
     */
    @Override
    public TestInstanceActivitiesResponse editTestActivities(EditTestActivityInfo editInput[]){
    	try
    	{
    		restSender.pushRequestId();

    		Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.editTestActivities");
    		Object args[] = { editInput };
    		TestInstanceActivitiesResponse result = (TestInstanceActivitiesResponse)restSender.invoke3(ACTIVITYMANAGEMENT_201406_PORT_NAME, "editTestActivities",
            		args, ActivityManagement.class);
    		// Edits clear the client data model under the same option check as creates.
    		if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
    			localConnection.getClientDataModel().removeAllObjects();
    		Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.editTestActivities");
    		return result;
    	}
    	finally
    	{
    		restSender.popRequestId();
    	}

    }


    /**
     * This operation gets test activities based on the criteria specified.
     *
     * @param testActivities the search criteria
     *
     * @return the Test Activity information.
     */
    @Override
    public TestActivitySearchResponse getTestActivities(TestActivitySearchCriteria[] testActivities){
    	try
    	{
    		restSender.pushRequestId();

    		Monitor.markStart("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.getTestActivities");
    		Object args[] = { testActivities };
    		TestActivitySearchResponse result = (TestActivitySearchResponse)restSender.invoke3(ACTIVITYMANAGEMENT_201406_PORT_NAME, "getTestActivities",
            		args, ActivityManagement.class);
    		// Even this search clears the client data model unless OPT_CACHE_MODEL_OBJECTS is
    		// exactly "true".
    		if(!localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals( "true" ))
    			localConnection.getClientDataModel().removeAllObjects();
    		Monitor.markEnd("com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.getTestActivities");
    		return result;
    	}
    	finally
    	{
    		restSender.popRequestId();
    	}

    }
}
