/*
 * Base class for the service tests. Before each test it starts a StandinServer on a free port and
 * opens a REST Connection to it, and after each test it stops that server, so no objects carry
 * over between tests. Subclasses reach services through connection. They also get two helpers:
 * uids reduces model objects to UID strings for array comparisons, and createObject makes one
 * object of a named type.
 */
package com.tm0.services;

import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.internal.strong.testmanagement.InstanceManagementService;
import com.tm0.services.internal.strong.testmanagement._2015_03.InstanceManagement.CreateObjectInfo;
import java.io.IOException;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import standin.StandinServer;

/**
 * Starts a stand-in PLM server on a free loopback port for each test, with a REST connection to it.
 */
public abstract class StandinTestBase
{
    private StandinServer server;
    protected Connection connection;

    @Before
    public void startServer() throws IOException
    {
        // Port 0 asks for any free port, and getPort then reports the port actually bound, which
        // the connection address must use.
        server = new StandinServer( 0 );
        connection = new Connection( "http://localhost:" + server.getPort(), "REST" );
    }

    @After
    public void stopServer()
    {
        server.stop();
    }

    protected static String[] uids( ModelObject... objects )
    {
        // Tests compare UID arrays rather than objects because objects from different replies need
        // not be the same Java instances, as the cache test in InstanceManagementTest shows.
        return Arrays.stream( objects ).map( ModelObject::getUid ).toArray( String[]::new );
    }

    /** Creates an object of the type through createObjects. */
    protected ModelObject createObject( String typeName, String objectName )
    {
        CreateObjectInfo info = new CreateObjectInfo();
        info.clientId = objectName;
        info.typeName = typeName;
        info.objectName = objectName;
        // objectName doubles as the clientId, and the reply's resultMap is keyed by clientId, so
        // looking up objectName returns the object this call made.
        return InstanceManagementService.getService( connection ).createObjects( new CreateObjectInfo[] { info } ).resultMap.get( objectName );
    }
}
