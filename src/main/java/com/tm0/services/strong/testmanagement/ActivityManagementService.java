package com.tm0.services.strong.testmanagement;

import com.teamcenter.soa.client.Connection;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement;

/**
 * Defines the set of operations provided by the ActivityManagement service.
 * This service contains operations to create, edit, delete and search test activities.
 */
public abstract class ActivityManagementService implements ActivityManagement
{
    public static ActivityManagementService getService(Connection connection)
    {
        // The binding match ignores case, so "rest" also works. Any other binding throws
        // IllegalArgumentException, and each call builds a new stub.
        if (connection.getBinding().equalsIgnoreCase("REST"))
            return new ActivityManagementRestBindingStub(connection);

        else
            throw new IllegalArgumentException("The " + connection.getBinding() + " binding is not supported.");
    }

}
