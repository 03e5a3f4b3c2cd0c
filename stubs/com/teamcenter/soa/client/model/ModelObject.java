// Stands in for the PLM vendor's SOA client framework (not available here): a server object
// as the client sees it, written from this project's callers.
package com.teamcenter.soa.client.model;

/**
 * An object of the server, known by its uid and its type name.
 */
public class ModelObject
{
    private String uid;
    private String type;

    public ModelObject( String uid, String type )
    {
        this.uid = uid;
        this.type = type;
    }

    public String getUid()
    {
        return uid;
    }

    public String getTypeName()
    {
        return type;
    }
}
