/*
 * Checks, for each of the four service classes in the public and internal testmanagement packages,
 * that getService returns the matching REST binding stub whatever the letter case of the binding
 * name. It also checks that a SOAP binding is rejected with an IllegalArgumentException carrying a
 * fixed message. Each service is passed in as a method reference, so one helper runs the same
 * three cases for every class.
 */
package com.tm0.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.teamcenter.soa.client.Connection;
import java.util.function.Function;
import org.junit.Test;

/**
 * Each service's getService gives its REST binding stub for "REST", in any case, and refuses
 * any other binding.
 */
public class GetServiceTest
{
    /**
     * getService is taken as a function so one helper covers every service class, and restStub is
     * the class each returned service must be an instance of.
     */
    private static void check( Function<Connection, Object> getService, Class<?> restStub )
    {
        // Binding names match regardless of case, so both "REST" and "rest" must yield the stub.
        assertTrue( restStub.isInstance( getService.apply( new Connection( "http://localhost:1", "REST" ) ) ) );
        assertTrue( restStub.isInstance( getService.apply( new Connection( "http://localhost:1", "rest" ) ) ) );
        try
        {
            // If this call returns instead of throwing, fail is reached. fail throws an
            // AssertionError, which the catch for IllegalArgumentException below does not swallow.
            getService.apply( new Connection( "http://localhost:1", "SOAP" ) );
            fail( "SOAP binding accepted" );
        }
        catch( IllegalArgumentException e )
        {
            // The message must match exactly, with the binding name as it was given.
            assertEquals( "The SOAP binding is not supported.", e.getMessage() );
        }
    }

    @Test
    public void getServiceGivesTheRestStubAndRefusesOtherBindings()
    {
        // The strong and internal.strong packages hold classes with the same simple names, so each
        // is written fully qualified to tell them apart.
        check( com.tm0.services.strong.testmanagement.ActivityManagementService::getService,
               com.tm0.services.strong.testmanagement.ActivityManagementRestBindingStub.class );
        check( com.tm0.services.strong.testmanagement.InstanceManagementService::getService,
               com.tm0.services.strong.testmanagement.InstanceManagementRestBindingStub.class );
        check( com.tm0.services.internal.strong.testmanagement.ActivityManagementService::getService,
               com.tm0.services.internal.strong.testmanagement.ActivityManagementRestBindingStub.class );
        check( com.tm0.services.internal.strong.testmanagement.InstanceManagementService::getService,
               com.tm0.services.internal.strong.testmanagement.InstanceManagementRestBindingStub.class );
    }
}
