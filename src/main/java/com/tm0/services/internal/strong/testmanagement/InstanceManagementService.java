/*
 * Factory and common type for the InstanceManagement stub. It implements the 2014-12, 2015-03 and
 * 2015-10 InstanceManagement interfaces, so one object serves all three releases. getService
 * matches the binding against "REST" case-insensitively and returns a new
 * InstanceManagementRestBindingStub; any other binding throws IllegalArgumentException.
 */
package com.tm0.services.internal.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.internal.strong.testmanagement._2014_12.InstanceManagement;

public abstract class InstanceManagementService implements  InstanceManagement,  com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement,  com.tm0.services.internal.strong.testmanagement._2015_10.InstanceManagement
{     
    /**
     * Returns the service stub for the connection's binding; only REST is supported.
     */
    public static InstanceManagementService getService( Connection connection )
    {
        String binding = connection.getBinding();
 
        if( binding.equalsIgnoreCase( "REST" ) )
        {
            return new InstanceManagementRestBindingStub( connection );
        }
        else
        {
            throw new IllegalArgumentException( "The " + connection.getBinding() + " binding is not supported." );
        }
    }

}
