/*
 * Sends the 2014-12 getTestResults request over a Connection's REST sender and returns the typed
 * response. The constructor stores the connection and its sender and calls
 * StrongObjectFactory.init() before any request is sent. Each call pushes a request id and sets a
 * Monitor start mark before invoking. Afterwards it clears the client data model unless model
 * caching is switched on, and it sets a Monitor end mark before returning.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.StrongObjectFactory;
import com.teamcenter.soa.internal.client.Sender;
import com.teamcenter.soa.internal.common.Monitor;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement;

public class ActivityManagementRestBindingStub extends ActivityManagementService
{
    private Sender restSender = null;
    private Connection localConnection = null;
    
    static final String ACTIVITYMANAGEMENT_201412_PORT_NAME = "Internal-TestManagement-2014-12-ActivityManagement";
    
    public ActivityManagementRestBindingStub( Connection connection )
    {
        localConnection = connection;
        restSender = connection.getSender();
         
        StrongObjectFactory.init();
    }

    /**
     * Retrieves the test results for the given inputs.
     * 
     * @param activities array of input informations for getting test results.
     * @return ActivityManagement.TestResultsResponse
    */
    @Override
    public ActivityManagement.TestResultsResponse getTestResults(ActivityManagement.TestResultsInputInfo[] activities)
    {
        try
        {
            restSender.pushRequestId();
            Monitor.markStart("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults");
            
            Object params[] = {activities}; 
            
            ActivityManagement.TestResultsResponse result  = (ActivityManagement.TestResultsResponse)restSender.invoke3( ACTIVITYMANAGEMENT_201412_PORT_NAME, "getTestResults", params, ActivityManagement.class );
            
            // Cached objects are kept only when the option string equals "true" exactly, case
            // included. Any other value empties the client data model after every call.
            if( !(localConnection.getOption( "OPT_CACHE_MODEL_OBJECTS" ).equals(Boolean.TRUE.toString())) )
            {
                localConnection.getClientDataModel().removeAllObjects();
            }
            
            Monitor.markEnd("com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.getTestResults");
            
            return result;
        }
        finally
        {
            // Runs on success and on exception, so the pushed request id is always popped. When
            // invoke3 throws, markEnd is never reached.
            restSender.popRequestId();
        }
    }
}
