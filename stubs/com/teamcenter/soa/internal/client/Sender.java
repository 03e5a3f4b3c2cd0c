// Stands in for the PLM vendor's SOA client framework (not available here): sends each
// service request as JSON over HTTP, written from this project's callers.
package com.teamcenter.soa.internal.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.teamcenter.soa.client.model.ClientDataModel;
import com.teamcenter.soa.client.model.ModelObject;
import com.teamcenter.soa.internal.client.parse.InputParam;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Sends the operations of a connection to its server and parses the replies; the model
 * objects of a reply come through the connection's client data model.
 */
public class Sender
{
    private final String address;
    private final HttpClient client = HttpClient.newHttpClient();
    private final Gson gson;
    private final Deque<Integer> requestIds = new ArrayDeque<Integer>();
    private int lastRequestId = 0;

    public Sender( String address, ClientDataModel dataModel )
    {
        this.address = address;
        gson = new GsonBuilder().enableComplexMapKeySerialization()
            .registerTypeAdapter( ModelObject.class, (JsonDeserializer<ModelObject>)( json, type, context ) ->
                dataModel.loadObject( json.getAsJsonObject().get( "uid" ).getAsString(),
                                      json.getAsJsonObject().get( "type" ).getAsString() ) )
            .create();
    }

    public void pushRequestId()
    {
        requestIds.push( ++lastRequestId );
    }

    public void popRequestId()
    {
        requestIds.pop();
    }

    /**
     * POSTs the operation of the service interface, its params named by the operation's
     * InputParam, to address/port/operation and returns the reply as the operation's return type.
     */
    public Object invoke3( String port, String operation, Object[] params, Class<?> serviceInterface )
    {
        for( Method method : serviceInterface.getMethods() )
        {
            if( method.getName().equals( operation ) )
            {
                String[] names = method.getAnnotation( InputParam.class ).names();
                JsonObject body = new JsonObject();
                for( int i = 0; i < params.length; i++ )
                {
                    body.add( names[i], gson.toJsonTree( params[i] ) );
                }
                JsonObject header = new JsonObject();
                header.addProperty( "requestId", requestIds.peek() );
                JsonObject request = new JsonObject();
                request.add( "header", header );
                request.add( "body", body );
                return gson.fromJson( post( port + "/" + operation, request.toString() ), method.getGenericReturnType() );
            }
        }
        throw new IllegalArgumentException( serviceInterface.getName() + " has no operation " + operation );
    }

    private String post( String path, String json )
    {
        HttpRequest request = HttpRequest.newBuilder( URI.create( address + "/" + path ) )
            .header( "Content-Type", "application/json" )
            .POST( HttpRequest.BodyPublishers.ofString( json ) ).build();
        try
        {
            HttpResponse<String> response = client.send( request, HttpResponse.BodyHandlers.ofString() );
            if( response.statusCode() != 200 )
            {
                throw new RuntimeException( path + " failed (HTTP " + response.statusCode() + "): " + response.body() );
            }
            return response.body();
        }
        catch( IOException | InterruptedException e )
        {
            throw new RuntimeException( path + " failed: " + e, e );
        }
    }
}
