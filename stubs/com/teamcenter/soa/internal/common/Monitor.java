// Stands in for the PLM vendor's SOA client framework (not available here), written from
// this project's callers.
package com.teamcenter.soa.internal.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * Times named calls and logs each one's elapsed time at FINE.
 */
public class Monitor
{
    private static final Logger LOG = Logger.getLogger( Monitor.class.getName() );
    private static final Map<String, Long> starts = new ConcurrentHashMap<String, Long>();

    public static void markStart( String name )
    {
        starts.put( name, System.nanoTime() );
    }

    public static void markEnd( String name )
    {
        Long start = starts.remove( name );
        if( start != null )
        {
            LOG.fine( name + ": " + ( System.nanoTime() - start ) / 1000000 + " ms" );
        }
    }
}
