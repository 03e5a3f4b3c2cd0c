// Stands in for the PLM vendor's SOA client framework (not available here): the model
// objects a connection holds, written from this project's callers.
package com.teamcenter.soa.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The model objects that the replies of a connection brought, by uid.
 */
public class ClientDataModel
{
    private final Map<String, ModelObject> objects = new HashMap<String, ModelObject>();

    /**
     * Returns the object held under this uid, or holds and returns a new one.
     */
    public ModelObject loadObject( String uid, String type )
    {
        return objects.computeIfAbsent( uid, key -> new ModelObject( key, type ) );
    }

    public void removeAllObjects()
    {
        objects.clear();
    }
}
