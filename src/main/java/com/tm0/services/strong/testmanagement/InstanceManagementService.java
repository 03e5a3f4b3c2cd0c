package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement;

/**
 * Defines the set of operations provided by the InstanceManagement service.
 * Instance Management services are the ones that can create, edit, delete and search test instance
 * objects.
 */
public abstract class InstanceManagementService implements InstanceManagement
{
    public static InstanceManagementService getService(Connection connection)
    {
        // The binding match ignores case, so "Rest" also works. Every other binding throws
        // IllegalArgumentException, and each call returns a fresh stub.
        if (connection.getBinding().equalsIgnoreCase("REST"))
            return new InstanceManagementRestBindingStub(connection);

        else
            throw new IllegalArgumentException("The " + connection.getBinding() + " binding is not supported.");
    }

}
