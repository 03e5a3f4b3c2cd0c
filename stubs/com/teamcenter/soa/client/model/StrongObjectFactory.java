// Stands in for the PLM vendor's SOA client framework (not available here), written from
// this project's callers.
package com.teamcenter.soa.client.model;

/**
 * Registers the strong model types of the services.
 */
public class StrongObjectFactory
{
    /** Every model type of these services is the plain ModelObject: there is nothing to register. */
    public static void init()
    {
    }
}
