/*
 * Checks the database handler from the application's dependency component under Robolectric, with
 * one test for each storage area: networks and users, per-network lists, messages, events, pinned
 * messages and comments, tasks and menus, and the clear methods. Each test writes through the
 * handler and reads the data back. The assertions fix the result order, the scoping by network or
 * container, and whether a save replaces existing rows or merges with them. Every message row
 * comes from the msg helper, so all tests share its defaults: container "c1", the creation time
 * and a single tag.
 */
package com.vallelix.storage

import com.vallelix.VallelixApplication
import com.vallelix.module.data.model.api.response.*
import com.vallelix.module.data.model.api.response.MessageResponse.RsvpStatus
import com.vallelix.module.data.model.domain.HasStatusModel.Status
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DBHandlerTest {
    /**
     * Resolved once for each test instance; the tests assert exact lists, so they expect an empty
     * store at the start.
     */
    private val db = (RuntimeEnvironment.getApplication() as VallelixApplication).component.dbHandler()
    private val ann = UserResponse("u1", "Ann", "Smit")
    private val bob = UserResponse("u2", "Bob", "Jong")

    /**
     * The creation Date is `at` milliseconds, and the ordering assertions depend on it; the
     * container defaults to "c1" unless the caller overrides it.
     */
    private fun msg(eid: String, at: Long = 0, container: String? = "c1", read: Boolean = false, status: Status? = null) =
        MessageResponse(eid, containerEid = container, createdAt = Date(at), read = read, status = status, tags = listOf(TagResponse("t", "T")))

    private fun List<MessageResponse>.eids() = map { it.eid }
    private fun assertEmpty(list: List<*>) = assertTrue(list.isEmpty())

    @Test
    fun networksUsersAndAnnouncement() {
        db.addNetwork(NetworkResponse("n1", "One"))
        assertEquals(NetworkResponse("n1", "One"), db.getNetwork("n1"))
        assertNull(db.getNetwork("n3"))

        // The boolean marks the active profile user. Replacing bob with true moves the active mark
        // to bob, and ann can still be read by id.
        db.replaceUser(ann, true)
        db.replaceUser(bob, false)
        assertEquals(ann, db.getActiveProfileUser())
        db.replaceUser(bob, true)
        assertEquals(bob, db.getActiveProfileUser())
        assertEquals(ann, db.getUser("u1"))

        db.savePlatformAnnouncement(PlatformAnnouncementModel("p1", "Old", "m"))
        // After a second save only the latest announcement can be read, so the store holds one
        // announcement.
        db.savePlatformAnnouncement(PlatformAnnouncementModel("p2", "New", null))
        assertEquals(PlatformAnnouncementModel("p2", "New", null), db.getPlatformAnnouncement())
    }

    @Test
    fun networkListsGroupsAndTags() {
        val apps = listOf(ApplicationResponse("a1", "Mail"), ApplicationResponse("a2", "Chat"))
        assertTrue(db.replaceApps(apps, "n1"))
        db.replaceApps(listOf(ApplicationResponse("a3", "Docs")), "n2")
        assertEquals(apps, db.getNetworkApps("n1"))
        assertEquals(apps[1], db.getNetworkAppById("n1", "a2"))
        // Apps are scoped by network, so "a1", which was saved under "n1", is not found under
        // "n2".
        assertNull(db.getNetworkAppById("n2", "a1"))
        val types = listOf(GroupTypeResponse("g1", "Team"), GroupTypeResponse("g2", "Club"))
        db.replaceGroupTypes(types, "n1")
        // A second replace for the same network drops "g2", so replace overwrites the list rather
        // than appending to it.
        assertTrue(db.replaceGroupTypes(types.take(1), "n1"))
        assertEquals(types.take(1), db.getGroupTypes("n1"))

        val mine = GroupResponse("gr1", "n1", "Mine", true)
        db.addGroups(listOf(mine, GroupResponse("gr2", "n1", "Other", false)))
        db.addGroup(GroupResponse("gr3", "n2", "Elsewhere", true))
        // Only groups of that network with the membership flag true come back: gr2 is excluded for
        // its false flag and gr3 for its network.
        assertEquals(listOf(mine), db.getMyGroups("n1"))
        assertEquals("Other", db.getGroup("gr2")?.name)

        val tags = listOf(TagResponse("t1", "Red"), TagResponse("t2", "Blue"))
        db.saveTags("n1", tags)
        assertEquals(tags, db.getTags("n1"))
    }

    @Test
    fun messagesAndNews() {
        // The second argument sets the message type. m1 is given PUBLISHED for the status query
        // and m2 is read for the unread filter.
        assertTrue(db.addMessages(listOf(msg("m1", 1, status = Status.PUBLISHED), msg("m2", 2, read = true)), "news"))
        db.addMessages(listOf(msg("m3", 3).copy(type = "chat")))
        assertTrue(db.addMessage(msg("m4", 4, container = "c2"), "poll") > 0)
        db.addMessage(msg("m0", 0, container = "c2").copy(type = "chat"))

        // Newest createdAt comes first, so m2 (2) precedes m1 (1); m3 has type chat and is left
        // out.
        assertEquals(listOf("m2", "m1"), db.getAllMessagesByType("news").eids())
        assertEquals("poll", db.getMessage("m4")?.type)
        assertEquals(listOf("m3", "m2", "m1"), db.getAllMessagesByContainer("c1", true, false).eids())
        // The first flag orders newest first, and the second keeps only unread messages. With m2
        // read, (false, true) yields m1 then m3 in ascending time.
        assertEquals(listOf("m1", "m3"), db.getAllMessagesByContainer("c1", false, true).eids())
        db.updateMessageRead("m1", true)
        assertEquals(listOf("m3"), db.getAllMessagesByContainer("c1", true, true).eids())
        assertEquals(listOf("m1"), db.getNewsByStatus(Status.PUBLISHED).eids())
        // Of all containers, m0 has the lowest createdAt (0); full equality shows that its type
        // survives storage.
        assertEquals(msg("m0", 0, container = "c2").copy(type = "chat"), db.getOldestMessage())

        // saveMessages replaces every message of the type, so m1 and m2 are gone; addMessages
        // merged with them.
        assertTrue(db.saveMessages(listOf(msg("m5", 5)), "news"))
        assertEquals(listOf("m5"), db.getAllMessagesByType("news").eids())
        // The return value is the number of deleted rows, 1 here.
        assertEquals(1L, db.removeMessage("m0"))
        assertNull(db.getMessage("m0"))
    }

    @Test
    fun eventsByDateAndRsvp() {
        // Truncated to whole seconds so the equality checks on dates read back don't depend on
        // sub-second parts.
        val now = ZonedDateTime.now(ZoneId.of("Europe/Amsterdam")).truncatedTo(ChronoUnit.SECONDS)
        fun event(eid: String, days: Long, rsvp: RsvpStatus?, network: String = "n1") =
            msg(eid).copy(networkEid = network, eventDate = now.plusDays(days), rsvpStatus = rsvp)
        db.addMessages(listOf(event("e1", -2, RsvpStatus.ATTENDING), event("e2", -1, RsvpStatus.MAYBE),
            event("e3", 1, null), event("e4", 2, null, "n2")), "event")
        // x1 is stored without the "event" type, so getEvent returns null for it.
        db.addMessage(msg("x1").copy(networkEid = "n1"))

        // A null RSVP filter returns all past events of n1 with the most recent first: e2 (-1
        // day), then e1 (-2 days). e4 belongs to n2.
        assertEquals(listOf("e2", "e1"), db.getPastEvents("n1", null).eids())
        assertEquals(listOf("e1"), db.getPastEvents("n1", RsvpStatus.ATTENDING).eids())
        assertEquals(listOf("e3"), db.getFutureEvents("n1", null).eids())
        db.updateRsvpStatus("e3", RsvpStatus.NOT_ATTENDING)
        assertEquals(RsvpStatus.NOT_ATTENDING, db.getEvent("e3")?.rsvpStatus)
        assertNull(db.getEvent("x1"))
        // The oldest and newest dates cover all networks; the newest is e4 in n2 at +2 days.
        assertEquals(now.minusDays(2), db.getOldestEventDate())
        assertEquals(now.plusDays(2), db.getNewestEventDate())
    }

    @Test
    fun pinnedMessagesAndComments() {
        assertTrue(db.savePinnedMessages(listOf(msg("p2", 2), msg("p1", 1)), "c1"))
        db.savePinnedMessages(listOf(msg("p3", 3)), "c2")
        // The c1 pinned messages come back as p2 then p1, which is both insertion order and
        // newest-createdAt order.
        assertEquals(listOf("p2", "p1"), db.getPinnedMessagesByContainer("c1").eids())
        assertEquals("p3", db.getPinnedMessage()?.eid)

        db.saveComments(listOf(msg("r1"), msg("r2")), "m1")
        // saveComments replaces the comments of parent m1, so only r3 remains.
        db.saveComments(listOf(msg("r3")), "m1")
        assertEquals(listOf(msg("r3")), db.getComments("m1"))
    }

    @Test
    fun tasksSortOptionsAndMenu() {
        db.setTasks("n1", listOf(msg("t1"), msg("t2")), "my_tasks")
        // addTasks updates t1 in place (new title) and appends t3, giving the order t1, t2, t3.
        db.addTasks("n1", listOf(msg("t1").copy(title = "New"), msg("t3")), "my_tasks")
        val all = TaskSortAndFilterCriteria()
        assertEquals(listOf("t1", "t2", "t3"), db.getTasks("n1", "my_tasks", all).eids())
        assertEquals("New", db.getTask("n1", "t1")?.title)
        // Stores the completion flag, the user and the time; full equality shows no other field
        // changed.
        db.updateTaskStatus("n1", "t2", true, ann, Date(7))
        assertEquals(msg("t2").copy(completed = true, completedBy = ann, completedAt = Date(7)), db.getTask("n1", "t2"))
        db.deleteTask("t1")
        assertEquals(listOf("t2", "t3"), db.getTasks("n1", "my_tasks", all).eids())
        // Deleting by collection type removes the remaining t3.
        db.deleteTasks("my_tasks")
        assertNull(db.getTask("n1", "t3"))

        val criteria = TaskSortAndFilterCriteria(TaskSortAndFilterCriteria.Filters(false, listOf("t1", "t2")))
        // No options are stored before the first save for the network.
        assertNull(db.getTaskSortOptions("n1"))
        db.saveTaskSortOptions("n1", criteria)
        assertEquals(criteria, db.getTaskSortOptions("n1"))

        val menu = listOf(MenuItemModel("i2", "Home", null), MenuItemModel("i1", "Mail", "u"))
        db.saveMenu("n1", menu)
        assertEquals(menu, db.getMenu("n1"))
    }

    @Test
    fun clearsEmptyTheirOwnArea() {
        db.addNetwork(NetworkResponse("n1", "One"))
        db.replaceUser(ann, true)
        db.savePlatformAnnouncement(PlatformAnnouncementModel("p1", "T", "m"))
        db.replaceApps(listOf(ApplicationResponse("a1", "A")), "n1")
        db.replaceGroupTypes(listOf(GroupTypeResponse("g1", "G")), "n1")
        db.addGroup(GroupResponse("gr1", "n1", "G", true))
        db.saveTaskSortOptions("n1", TaskSortAndFilterCriteria())
        // All three messages share container c1, so the container queries below show which types
        // remain after each clear.
        db.addMessage(msg("news"), "news")
        db.addMessage(msg("ev"), "event")
        db.addMessage(msg("chat"), "chat")
        db.setTasks("n1", listOf(msg("t1")), "my_tasks")

        db.clearNetworkData()
        assertNull(db.getNetwork("n1"))
        db.clearAllUsers()
        assertNull(db.getUser("u1"))
        db.clearPlatformAnnouncement()
        assertNull(db.getPlatformAnnouncement())
        db.clearAllApps()
        assertEmpty(db.getNetworkApps("n1"))
        db.clearAllGroupTypes()
        assertEmpty(db.getGroupTypes("n1"))
        db.clearGroups()
        assertNull(db.getGroup("gr1"))
        db.clearSortAndFilterOptions()
        assertNull(db.getTaskSortOptions("n1"))
        db.clearAllNews()
        assertEquals(listOf("ev", "chat"), db.getAllMessagesByContainer("c1", false, false).eids())
        db.clearAllEvents()
        assertEquals(listOf("chat"), db.getAllMessagesByContainer("c1", false, false).eids())
        db.clearAllMessages()
        assertNull(db.getMessage("chat"))
        assertEquals("t1", db.getTask("n1", "t1")?.eid)

        db.saveTags("n1", listOf(TagResponse("t1", "T")))
        db.clearEntireDatabase()
        assertNull(db.getTask("n1", "t1"))
        assertEmpty(db.getTags("n1"))
    }
}
