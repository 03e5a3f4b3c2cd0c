/*
 * Factory that picks the stub for a connection's binding. The binding is matched against "REST"
 * case-insensitively, so "rest" also works, and each match builds a new
 * ActivityManagementRestBindingStub. Any other binding throws IllegalArgumentException naming it.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.internal.strong.testmanagement._2014_12.ActivityManagement;

public abstract class ActivityManagementService implements  ActivityManagement
{     
    /**
     * Returns the service stub for the connection's binding; only REST is supported.
     */
    public static ActivityManagementService getService( Connection connection )
    {
        String binding = connection.getBinding();
 
        if( binding.equalsIgnoreCase( "REST" ) )
        {
            return new ActivityManagementRestBindingStub( connection );
        }
        else
        {
            throw new IllegalArgumentException( "The " + connection.getBinding() + " binding is not supported." );
        }
    }

}
