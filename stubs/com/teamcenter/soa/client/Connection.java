// Stands in for the PLM vendor's SOA client framework (not available here): a connection
// to a server at one address, through one binding, written from this project's callers.
package com.teamcenter.soa.client;

import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.internal.client.Sender;

import java.util.HashMap;
import java.util.Map;

/**
 * A connection to the server at an address (for instance http://localhost:8080), with its
 * binding, its Sender, its client data model and its options.
 */
public class Connection
{
    private final String binding;
    private final ClientDataModel clientDataModel = new ClientDataModel();
    private final Sender sender;
    private final Map<String, String> options = new HashMap<String, String>();

    public Connection( String address, String binding )
    {
        this.binding = binding;
        sender = new Sender( address, clientDataModel );
        options.put( "OPT_CACHE_MODEL_OBJECTS", "false" );
    }

    public String getBinding()
    {
        return binding;
    }

    public Sender getSender()
    {
        return sender;
    }

    public ClientDataModel getClientDataModel()
    {
        return clientDataModel;
    }

    public String getOption( String name )
    {
        return options.get( name );
    }

    public void setOption( String name, String value )
    {
        options.put( name, value );
    }
}
