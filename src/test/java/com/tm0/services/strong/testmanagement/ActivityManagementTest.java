/*
 * Tests the 2014-06 ActivityManagement operations. Each test starts from one fresh test instance
 * created before it, adds activities to it through create, and then checks search, edit and delete
 * by reading activities back through getTestActivities. Results are compared as UID arrays by
 * position, and each search names its clientId after the activity type it looks for. The instance
 * input comes from InstanceManagementTest.instance in the same package.
 */
package com.tm0.services.strong.testmanagement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.teamcenter.soa.client.model.ModelObject;
import com.tm0.services.StandinTestBase;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.CreateTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.DeleteTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.EditTestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivityInfo;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivitySearchCriteria;
import com.tm0.services.strong.testmanagement._2014_06.ActivityManagement.TestActivitySearchResult;
import com.tm0.services.strong.testmanagement._2014_06.InstanceManagement.TestInstanceInfo;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

/**
 * The TestManagement 2014-06 ActivityManagement operations against the stand-in server.
 */
public class ActivityManagementTest extends StandinTestBase
{
    private ActivityManagementService service;
    /**
     * Recreated before each test; it owns every activity the test creates.
     */
    private ModelObject instance;

    @Before
    public void createInstance()
    {
        service = ActivityManagementService.getService( connection );
        instance = InstanceManagementService.getService( connection )
            .createTestInstances( new TestInstanceInfo[] { InstanceManagementTest.instance( "Boot", "Manual" ) } ).testInstances[0];
    }

    /**
     * The date is 1 January of year, because GregorianCalendar counts months from 0.
     */
    static TestActivityInfo activity( String activityType, int year )
    {
        TestActivityInfo info = new TestActivityInfo();
        info.activityType = activityType;
        info.activityDate = new GregorianCalendar( year, 0, 1 );
        return info;
    }

    /** Creates the activities on the instance; checks the reply maps the instance to all of them. */
    private ModelObject[] create( TestActivityInfo... infos )
    {
        CreateTestActivityInfo input = new CreateTestActivityInfo();
        input.testInstance = instance;
        input.activityInfoList = infos;
        // The map is keyed by test instance. With one input it has one key, which must be
        // instance, and its value must hold one activity per info, returned in input order.
        Map<ModelObject, ModelObject[]> map = service.createTestActivities( new CreateTestActivityInfo[] { input } ).testInst2ActivsMap;
        // Compared by UID, because the key in the reply need not be the same Java object as
        // instance.
        assertEquals( instance.getUid(), map.keySet().iterator().next().getUid() );
        assertEquals( infos.length, map.get( map.keySet().iterator().next() ).length );
        return map.values().iterator().next();
    }

    private TestActivitySearchResult[] search( TestActivitySearchCriteria... criteria )
    {
        return service.getTestActivities( criteria ).searchResults;
    }

    /**
     * Searches the instance's activities of one type, using the type as the clientId. An empty
     * type is passed when a search should cover every type, as in the date and delete tests.
     */
    private TestActivitySearchCriteria ofInstance( String activityType )
    {
        TestActivitySearchCriteria criteria = new TestActivitySearchCriteria();
        criteria.clientId = activityType;
        criteria.testInstance = instance;
        criteria.activityType = activityType;
        return criteria;
    }

    @Test
    public void createTestActivitiesThenFindThemByTypeAndDate()
    {
        ModelObject[] created = create( activity( "Run", 2020 ), activity( "Review", 2024 ) );
        // With an empty type, only the date filters: the 2020 Run is before 1 January 2022 and the
        // 2024 Review is not, so only created[0] matches.
        TestActivitySearchCriteria before2022 = ofInstance( "" );
        before2022.createdBeforeDate = new GregorianCalendar( 2022, 0, 1 );
        TestActivitySearchResult[] results = search( ofInstance( "Review" ), before2022 );
        assertEquals( "Review", results[0].clientId );
        // The Review search finds only created[1], and the date search finds only created[0].
        assertArrayEquals( uids( created[1] ), uids( results[0].testActivities ) );
        assertArrayEquals( uids( created[0] ), uids( results[1].testActivities ) );
    }

    @Test
    public void editTestActivitiesReplacesTheGivenFields()
    {
        ModelObject[] created = create( activity( "Run", 2020 ), activity( "Run", 2021 ) );
        EditTestActivityInfo retype = new EditTestActivityInfo();
        retype.testActivity = created[0];
        // newActivityInfo is used without being assigned, so EditTestActivityInfo must create it
        // when constructed.
        retype.newActivityInfo.activityType = "Rerun";
        EditTestActivityInfo comment = new EditTestActivityInfo();
        comment.testActivity = created[1];
        // This edit sets only a comment, so its activity keeps the type Run.
        comment.newActivityInfo.activityComment = "flaky";
        // Edited activities are reported under their instance, both under the one key in input
        // order.
        Map<ModelObject, ModelObject[]> edited = service.editTestActivities( new EditTestActivityInfo[] { retype, comment } ).testInst2ActivsMap;
        assertEquals( instance.getUid(), edited.keySet().iterator().next().getUid() );
        assertArrayEquals( uids( created ), uids( edited.values().iterator().next() ) );

        // created[0] now matches only Rerun and Run finds only created[1], so each edit changed
        // only its own activity and the comment edit kept the type.
        TestActivitySearchResult[] results = search( ofInstance( "Rerun" ), ofInstance( "Run" ) );
        assertArrayEquals( uids( created[0] ), uids( results[0].testActivities ) );
        assertArrayEquals( uids( created[1] ), uids( results[1].testActivities ) );
    }

    @Test
    public void deleteTestActivitiesRemovesOnlyTheListedOnes()
    {
        ModelObject[] created = create( activity( "Run", 2020 ), activity( "Run", 2021 ) );
        DeleteTestActivityInfo delete = new DeleteTestActivityInfo();
        delete.testInstance = instance;
        // Only the first of the two activities is listed for deletion.
        delete.testActivities = new ModelObject[] { created[0] };
        // deleted holds the UID strings of removed objects, here exactly one.
        assertEquals( List.of( created[0].getUid() ), service.deleteTestActivities( new DeleteTestActivityInfo[] { delete } ).deleted );
        // An empty type returns every remaining activity of the instance, which must be only
        // created[1].
        assertArrayEquals( uids( created[1] ), uids( search( ofInstance( "" ) )[0].testActivities ) );
    }
}
