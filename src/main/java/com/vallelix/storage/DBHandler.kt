/*
 * Caches API data in one SQLite database whose tables come from the TABLES map. Reads go through
 * read, which maps each cursor row with a lambda. Multi-row writes go through tx, and ok wraps tx
 * to report a failure as false instead of throwing. In the shared message table, area, owner, coll
 * and eid form the unique key. put updates a matching row in place, so its rowid stays the same,
 * which matters because several listings order by rowid. Task writes, menu saves and full clears
 * notify DBUpdateTrigger once their transaction has committed.
 */
package com.vallelix.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.vallelix.module.data.model.api.response.ApplicationResponse
import com.vallelix.module.data.model.api.response.GroupResponse
import com.vallelix.module.data.model.api.response.GroupTypeResponse
import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.api.response.TagResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.MenuItemModel
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel
import com.vallelix.storage.repository.DBUpdateTrigger
import com.vallelix.storage.repository.DBUpdateTriggerIndex
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository.TaskSortAndFilterCriteria
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's SQLite cache. All messages share one table, told apart by area (msg, pinned, comment,
 * task), owner (container, message or network eid) and, for tasks, collection (coll).
 */
@Singleton
class DBHandler @Inject constructor(context: Context, private val dbUpdateTrigger: DBUpdateTrigger) :
    SQLiteOpenHelper(context, NAME, null, VERSION), IDBHandler {

    /**
     * Runs once, when the database file is first created, and makes every table in TABLES with its
     * column list.
     */
    override fun onCreate(db: SQLiteDatabase) {
        TABLES.forEach { (name, columns) -> db.execSQL("CREATE TABLE $name ($columns)") }
    }

    /**
     * Any version change drops every table and recreates it, so all cached data is lost. Raising
     * VERSION is how a schema change in TABLES reaches installed databases.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        onCreate(db)
    }

    override fun clearEntireDatabase() {
        // Empties every table inside one transaction, then fires one trigger for each
        // DBUpdateTriggerIndex value after the commit.
        tx { TABLES.keys.forEach { delete(it, null, null) } }
        DBUpdateTriggerIndex.values().forEach(dbUpdateTrigger::trigger)
    }

    override fun clearNetworkData() { delete("network") }
    override fun clearAllGroupTypes() { delete("group_type") }
    override fun clearAllApps() { delete("app") }
    /**
     * Only rows in area msg match, so pinned copies and comments of this type remain.
     */
    override fun clearAllEvents() { delete("message", "area = ? AND type = ?", MSG, TYPE_EVENT) }
    override fun clearAllUsers() { delete("user") }
    override fun clearAllNews() { delete("message", "area = ? AND type = ?", MSG, TYPE_NEWS) }
    // All messages but tasks.
    override fun clearAllMessages() { delete("message", "area != ?", TASK) }
    override fun clearGroups() { delete("network_group") }
    /**
     * Removes the saved filter criteria of every network.
     */
    override fun clearSortAndFilterOptions() { delete("sort_option") }
    override fun clearPlatformAnnouncement() { delete("announcement") }

    // NETWORK

    override fun getNetwork(eid: String) =
        read("SELECT * FROM network WHERE eid = ?", eid) { NetworkResponse(s("eid")!!, s("name")) }.firstOrNull()

    /**
     * replace overwrites any row with the same eid primary key and returns the new rowid, or -1 on
     * failure.
     */
    override fun addNetwork(network: NetworkResponse) =
        writableDatabase.replace("network", null, cv("eid" to network.eid, "name" to network.name))

    // USERS

    override fun getUser(userEid: String) = users("eid = ?", userEid).firstOrNull()

    /**
     * Clearing the old active mark and writing the user share one transaction. With the flag true,
     * saving user B while A is active leaves A inactive and B active.
     */
    override fun replaceUser(user: UserResponse, activeUserFlag: Boolean) = tx {
        if (activeUserFlag) update("user", cv("active" to false), null, null)
        replace("user", null, cv("eid" to user.eid, "first_name" to user.firstName, "family_name" to user.familyName, "active" to activeUserFlag))
    }

    /**
     * cv stores booleans as 1 or 0, hence the "1"; firstOrNull takes whichever active row the
     * query returns first.
     */
    override fun getActiveProfileUser() = users("active = ?", "1").firstOrNull()

    /**
     * where is spliced into the SQL text, while values are bound as parameters through args.
     */
    private fun users(where: String, vararg args: String) =
        read("SELECT * FROM user WHERE $where", *args) { UserResponse(s("eid")!!, s("first_name"), s("family_name")) }

    // PLATFORM ANNOUNCEMENT

    override fun savePlatformAnnouncement(announcement: PlatformAnnouncementModel) {
        // Delete and insert share a transaction, which keeps the table at one row.
        tx {
            delete("announcement", null, null)
            insert("announcement", null, cv("eid" to announcement.eid, "title" to announcement.title, "message" to announcement.message))
        }
    }

    /**
     * An empty table gives null.
     */
    override fun getPlatformAnnouncement() = read("SELECT * FROM announcement") {
        PlatformAnnouncementModel(s("eid")!!, s("title"), s("message"))
    }.firstOrNull()

    // APPLICATIONS, GROUP TYPES and TAGS

    override fun getNetworkApps(networkEid: String) = named("app", networkEid, ::ApplicationResponse)
    /**
     * Returns false when the replace fails, and ok's rollback leaves the network's old rows in
     * place.
     */
    override fun replaceApps(apps: List<ApplicationResponse>, networkEid: String) = replaceNamed("app", networkEid, apps.map { it.eid to it.name })
    override fun getNetworkAppById(networkEid: String, applicationEid: String) =
        named("app", networkEid, ::ApplicationResponse).firstOrNull { it.eid == applicationEid }

    override fun getGroupTypes(networkEid: String) = named("group_type", networkEid, ::GroupTypeResponse)
    override fun replaceGroupTypes(groupTypes: List<GroupTypeResponse>, networkEid: String) =
        replaceNamed("group_type", networkEid, groupTypes.map { it.eid to it.name })

    /**
     * A stored null name reads back as an empty string.
     */
    override fun getTags(networkEid: String) = named("tag", networkEid) { eid, name -> TagResponse(eid, name.orEmpty()) }
    override fun saveTags(networkEid: String, tags: List<TagResponse>) { replaceNamed("tag", networkEid, tags.map { it.eid to it.name }) }

    /**
     * ORDER BY rowid returns rows in insert order, which replaceNamed makes equal to the order of
     * the last saved list.
     */
    private fun <T> named(table: String, networkEid: String, make: (String, String?) -> T) =
        read("SELECT * FROM $table WHERE network_eid = ? ORDER BY rowid", networkEid) { make(s("eid")!!, s("name")) }

    /**
     * Removes all of the network's old rows, then inserts each item in list order. insertOrThrow
     * makes one failed insert abort and roll back the whole batch.
     */
    private fun replaceNamed(table: String, networkEid: String, items: List<Pair<String, String?>>) = ok {
        delete(table, "network_eid = ?", arrayOf(networkEid))
        items.forEach { (eid, name) -> insertOrThrow(table, null, cv("network_eid" to networkEid, "eid" to eid, "name" to name)) }
    }

    // GROUPS

    override fun addGroups(groups: List<GroupResponse>) {
        // replace on the eid primary key overwrites a group whose network or membership changed;
        // all groups commit together.
        tx { groups.forEach { replace("network_group", null, cv("eid" to it.eid, "network_eid" to it.networkEid, "name" to it.name, "is_member" to it.isMember)) } }
    }

    override fun addGroup(group: GroupResponse) = addGroups(listOf(group))
    override fun getGroup(groupEid: String) = groups("eid = ?", groupEid).firstOrNull()
    /**
     * is_member is stored as 1 or 0, so "1" selects the groups marked as member.
     */
    override fun getMyGroups(networkEid: String) = groups("network_eid = ? AND is_member = ?", networkEid, "1")

    private fun groups(where: String, vararg args: String) = read("SELECT * FROM network_group WHERE $where ORDER BY rowid", *args) {
        GroupResponse(s("eid")!!, s("network_eid")!!, s("name"), b("is_member"))
    }

    // NEWS and MESSAGES

    override fun addMessage(message: MessageResponse) { writableDatabase.put(MSG, "", message) }
    /**
     * Plain messages use area msg with an empty owner and coll, so their key comes down to the
     * eid, and adding the same eid again overwrites that row.
     */
    override fun addMessages(messages: List<MessageResponse>) { addMessages(messages, null) }
    /**
     * A non-null type overrides each message's own type. One failure rolls back the whole batch
     * and the call returns false.
     */
    override fun addMessages(messages: List<MessageResponse>, type: String?) = ok { messages.forEach { put(MSG, "", it, type ?: it.type) } }

    // The first tag, if any, is the type to store the message under.
    override fun addMessage(messageResponse: MessageResponse, vararg tag: String) =
        writableDatabase.put(MSG, "", messageResponse, tag.firstOrNull() ?: messageResponse.type)

    /**
     * NEWEST sorts by created_at, breaking ties by the later rowid; SQLite sorts null created_at
     * values last in descending order.
     */
    override fun getAllMessagesByType(type: String) = messages(MSG, "AND type = ?", type, order = NEWEST)

    // type is the container eid; read <= 0 keeps the unread ones, read <= 1 all.
    override fun getAllMessagesByContainer(type: String, newest: Boolean, unreadOnly: Boolean) =
        messages(MSG, "AND container_eid = ? AND read <= ?", type, if (unreadOnly) "0" else "1", order = if (newest) NEWEST else OLDEST)

    /**
     * Deletes the plain messages of this type, then puts each one with the type forced. A stored
     * message of another type with the same eid is updated into this type, because put matches by
     * key, not by type.
     */
    override fun saveMessages(messages: List<MessageResponse>, type: String) = ok {
        delete("message", "area = ? AND type = ?", arrayOf(MSG, type))
        messages.forEach { put(MSG, "", it, type) }
    }

    override fun getNewsByStatus(state: HasStatusModel.Status) =
        messages(MSG, "AND type = ? AND status = ?", TYPE_NEWS, state.name, order = NEWEST)

    /**
     * cv stores the flag as 1 or 0, which the read <= ? filter in getAllMessagesByContainer relies
     * on.
     */
    override fun updateMessageRead(eid: String, read: Boolean) { updateMessage(eid, cv("read" to read)) }
    override fun getMessage(eid: String) = messages(MSG, "AND eid = ?", eid).firstOrNull()
    /**
     * Messages without created_at are skipped, and among equal times the lowest rowid wins.
     */
    override fun getOldestMessage() = messages(MSG, "AND created_at IS NOT NULL", order = "$OLDEST LIMIT 1").firstOrNull()
    /**
     * Returns the number of rows removed; pinned copies and comments with that eid remain.
     */
    override fun removeMessage(messageEid: String) = delete("message", "area = ? AND eid = ?", MSG, messageEid).toLong()

    /**
     * Touches only area msg rows, not pinned or comment copies of the same eid.
     */
    private fun updateMessage(eid: String, values: ContentValues) = writableDatabase.update("message", values, "area = ? AND eid = ?", arrayOf(MSG, eid))

    // EVENTS (messages of type event)

    override fun getEvent(eid: String) = messages(MSG, "AND type = ? AND eid = ?", TYPE_EVENT, eid).firstOrNull()
    /**
     * rsvp holds the enum name, which Cursor.message maps back with valueOf.
     */
    override fun updateRsvpStatus(eid: String, status: MessageResponse.RsvpStatus) { updateMessage(eid, cv("rsvp" to status.name)) }
    override fun getOldestEventDate() = eventDate("event_at")
    override fun getNewestEventDate() = eventDate("event_at DESC")

    // Past events newest first, future ones soonest first; a null status gives all.
    override fun getPastEvents(networkEid: String, status: MessageResponse.RsvpStatus?) = events(networkEid, status, "<", "event_at DESC")
    /**
     * An event at exactly the current millisecond counts as future, since this side uses >=.
     */
    override fun getFutureEvents(networkEid: String, status: MessageResponse.RsvpStatus?) = events(networkEid, status, ">=", "event_at")

    /**
     * Takes the first event row in the given order, so "event_at DESC" yields the latest event
     * date; rows without event_at are excluded.
     */
    private fun eventDate(order: String) =
        messages(MSG, "AND type = ? AND event_at IS NOT NULL", TYPE_EVENT, order = "$order LIMIT 1").firstOrNull()?.eventDate

    /**
     * event_at holds epoch milliseconds and is compared with the current time. The rsvp clause and
     * its argument are added together: status ATTENDING binds four arguments and null binds three.
     */
    private fun events(networkEid: String, status: MessageResponse.RsvpStatus?, op: String, order: String) = messages(
        MSG, "AND type = ? AND network_eid = ? AND event_at $op ?" + if (status == null) "" else " AND rsvp = ?",
        *listOfNotNull(TYPE_EVENT, networkEid, System.currentTimeMillis().toString(), status?.name).toTypedArray(),
        order = order
    )

    // PINNED MESSAGES and COMMENTS

    override fun getPinnedMessagesByContainer(containerEid: String) = messages(PINNED, "AND owner = ?", containerEid)
    /**
     * Replaces only this container's pinned rows; on failure ok returns false and the old rows
     * stay.
     */
    override fun savePinnedMessages(messages: List<MessageResponse>, containerEid: String) = ok { replaceMessages(PINNED, containerEid, messages) }
    /**
     * Returns the newest pinned message across all containers.
     */
    override fun getPinnedMessage() = messages(PINNED, "", order = "$NEWEST LIMIT 1").firstOrNull()

    /**
     * Comments are owned by the message eid. A failure here throws, unlike the ok-based saves.
     */
    override fun saveComments(comments: List<MessageResponse>, messageEid: String) { tx { replaceMessages(COMMENT, messageEid, comments) } }
    override fun getComments(messageEid: String) = messages(COMMENT, "AND owner = ?", messageEid)

    // TASKS: owner is the network eid, coll the collection

    override fun addTasks(networkEid: String, tasks: List<MessageResponse>, containerEid: String) =
        taskWrite { tasks.forEach { put(TASK, networkEid, it, coll = containerEid) } }

    /**
     * Filtering runs in Kotlin after every task of the collection has been read. Completed tasks
     * pass only when showCompletedTask is set. A non-empty tag list keeps tasks that have at least
     * one listed tag: with t1 listed, a task tagged t1 and t2 stays and an untagged task is
     * dropped.
     */
    override fun getTasks(networkEid: String, containerEid: String, sortAndFilterCriteria: TaskSortAndFilterCriteria): List<MessageResponse> {
        val filters = sortAndFilterCriteria.filters
        return messages(TASK, "AND owner = ? AND coll = ?", networkEid, containerEid).filter { task ->
            (filters.showCompletedTask || !task.completed) &&
                (filters.tagEidList.isEmpty() || task.tags.any { it.eid in filters.tagEidList })
        }
    }

    // A task in several collections: the row inserted last.
    override fun getTask(networkEid: String, eid: String) =
        messages(TASK, "AND owner = ? AND eid = ?", networkEid, eid, order = "rowid DESC LIMIT 1").firstOrNull()

    /**
     * There is no owner filter, so this deletes the collection's tasks for every network.
     */
    override fun deleteTasks(containerEid: String) = taskWrite { delete("message", "area = ? AND coll = ?", arrayOf(TASK, containerEid)) }
    /**
     * Replaces this network's tasks in one collection; copies of the same tasks in other
     * collections are left as they are.
     */
    override fun setTasks(networkEid: String, tasks: List<MessageResponse>, containerEid: String) =
        taskWrite { replaceMessages(TASK, networkEid, tasks, containerEid) }
    override fun replaceTask(networkEid: String, messageResponse: MessageResponse, containerEid: String) =
        taskWrite { put(TASK, networkEid, messageResponse, coll = containerEid) }
    /**
     * Matches on area and eid only, so the task is removed from every network and collection.
     */
    override fun deleteTask(eid: String) = taskWrite { delete("message", "area = ? AND eid = ?", arrayOf(TASK, eid)) }

    override fun updateTaskStatus(networkEid: String, eid: String, done: Boolean, user: UserResponse?, updatedAt: Date?) = taskWrite {
        // coll is not part of the filter, so every collection's copy of the task in this network
        // is updated.
        update("message", cv(*completion(done, user, updatedAt)), "area = ? AND owner = ? AND eid = ?", arrayOf(TASK, networkEid, eid))
    }

    /**
     * The trigger fires only after a commit; if the block throws, tx rethrows and no trigger
     * fires.
     */
    private fun taskWrite(block: SQLiteDatabase.() -> Unit) {
        tx(block)
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Tasks)
    }

    /**
     * replace on the network_eid primary key overwrites earlier criteria for containerEid. Tag
     * eids are stored as a JSON array string.
     */
    override fun saveTaskSortOptions(containerEid: String, sortOptions: TaskSortAndFilterCriteria) {
        val filters = sortOptions.filters
        writableDatabase.replace("sort_option", null,
            cv("network_eid" to containerEid, "show_completed" to filters.showCompletedTask, "tag_eids" to JSONArray(filters.tagEidList).toString()))
    }

    /**
     * Returns null when nothing was saved for the key; tag eids come back in the order they were
     * written.
     */
    override fun getTaskSortOptions(containerEid: String) = read("SELECT * FROM sort_option WHERE network_eid = ?", containerEid) {
        val tagEids = JSONArray(s("tag_eids"))
        TaskSortAndFilterCriteria(TaskSortAndFilterCriteria.Filters(b("show_completed"), List(tagEids.length()) { tagEids.getString(it) }))
    }.firstOrNull()

    // MENU

    override fun getMenu(networkEid: String) = read("SELECT * FROM menu WHERE network_eid = ? ORDER BY rowid", networkEid) {
        // A null title reads back as empty, because IMenuModel requires a non-null title.
        MenuItemModel(s("eid")!!, s("title").orEmpty(), s("url"))
    }

    /**
     * Replaces the network's menu in list order and notifies Menu listeners after the commit;
     * nothing is notified if the transaction throws.
     */
    override fun saveMenu(networkEid: String, menuItems: List<MenuItemModel>) {
        tx {
            delete("menu", "network_eid = ?", arrayOf(networkEid))
            menuItems.forEach { insert("menu", null, cv("network_eid" to networkEid, "eid" to it.eid, "title" to it.title, "url" to it.url)) }
        }
        dbUpdateTrigger.trigger(DBUpdateTriggerIndex.Menu)
    }

    /**
     * Commits only when block returns normally. An exception skips setTransactionSuccessful, so
     * endTransaction rolls back and the exception propagates to the caller.
     */
    private fun <T> tx(block: SQLiteDatabase.() -> T): T = writableDatabase.run {
        beginTransaction()
        try {
            block().also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }

    /**
     * Turns any exception, raised after the rollback, into false.
     */
    private fun ok(block: SQLiteDatabase.() -> Unit) = runCatching { tx(block) }.isSuccess

    /**
     * Returns the number of rows removed; a null where with no args empties the table.
     */
    private fun delete(table: String, where: String? = null, vararg args: String) = writableDatabase.delete(table, where, args)

    /**
     * use closes the cursor even when a row lambda throws, and rows are collected in cursor order.
     */
    private fun <T> read(sql: String, vararg args: String, row: Cursor.() -> T): List<T> =
        readableDatabase.rawQuery(sql, args).use { c -> buildList { while (c.moveToNext()) add(c.row()) } }

    /**
     * where must begin with AND because it follows area = ?, and area is always bound first:
     * messages(TASK, "AND owner = ?", n) binds task, then n. order is spliced raw, which lets
     * callers append LIMIT 1.
     */
    private fun messages(area: String, where: String, vararg args: String, order: String = "rowid") =
        read("SELECT * FROM message WHERE area = ? $where ORDER BY $order", area, *args) { message() }

    /**
     * coll defaults to empty, the value non-task messages store, so pinned and comment replaces
     * cover every row of that owner.
     */
    private fun SQLiteDatabase.replaceMessages(area: String, owner: String, messages: List<MessageResponse>, coll: String = "") {
        delete("message", "area = ? AND owner = ? AND coll = ?", arrayOf(area, owner, coll))
        messages.forEach { put(area, owner, it, coll = coll) }
    }

    // Updates the row of this key in place (keeping its order) or inserts it; returns its row id.
    private fun SQLiteDatabase.put(area: String, owner: String, m: MessageResponse, type: String? = m.type, coll: String = ""): Long {
        // Lists the four key values in the same order as the KEY placeholders.
        val key = arrayOf(area, owner, coll, m.eid)
        // Every column is written on each put, so any field that is null in m overwrites the
        // stored value with NULL.
        val values = cv(
            "area" to area, "owner" to owner, "coll" to coll, "eid" to m.eid, "type" to type,
            "network_eid" to m.networkEid, "container_eid" to m.containerEid, "title" to m.title, "body" to m.body,
            "created_at" to m.createdAt?.time, "read" to m.read, "status" to m.status?.name,
            "event_at" to m.eventDate?.toInstant()?.toEpochMilli(), "event_zone" to m.eventDate?.zone?.id,
            "rsvp" to m.rsvpStatus?.name,
            "tags" to JSONArray(m.tags.map { JSONObject().put("eid", it.eid).put("name", it.name) }).toString(),
            *completion(m.completed, m.completedBy, m.completedAt)
        )
        // Updating first keeps an existing row's rowid and so its place in rowid order. update
        // reports only a count, so the rowid is looked up afterwards by the same key. A new key
        // falls through to insertOrThrow, which returns the new rowid.
        return if (update("message", values, KEY, key) > 0) DatabaseUtils.longForQuery(this, "SELECT rowid FROM message WHERE $KEY", key)
        else insertOrThrow("message", null, values)
    }

    /**
     * Shared by put and updateTaskStatus so both write the same five completion columns; a null
     * user or date writes NULLs.
     */
    private fun completion(done: Boolean, user: UserResponse?, at: Date?) = arrayOf<Pair<String, Any?>>(
        "completed" to done, "completed_at" to at?.time,
        "completed_by_eid" to user?.eid, "completed_by_first" to user?.firstName, "completed_by_family" to user?.familyName
    )

    /**
     * Reverses put. Dates come back from epoch milliseconds, and eventDate is rebuilt in the
     * stored zone id. Status and rsvp come back from enum names, where valueOf throws on an
     * unknown name. The tag JSON becomes TagResponse objects.
     */
    private fun Cursor.message(): MessageResponse {
        val tags = JSONArray(s("tags"))
        return MessageResponse(
            eid = s("eid")!!, type = s("type"), networkEid = s("network_eid"), containerEid = s("container_eid"),
            title = s("title"), body = s("body"), createdAt = l("created_at")?.let(::Date), read = b("read"),
            status = s("status")?.let(HasStatusModel.Status::valueOf),
            eventDate = l("event_at")?.let { ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.of(s("event_zone"))) },
            rsvpStatus = s("rsvp")?.let(MessageResponse.RsvpStatus::valueOf),
            completed = b("completed"),
            completedBy = s("completed_by_eid")?.let { UserResponse(it, s("completed_by_first"), s("completed_by_family")) },
            completedAt = l("completed_at")?.let(::Date),
            tags = List(tags.length()) { tags.getJSONObject(it).run { TagResponse(getString("eid"), getString("name")) } }
        )
    }

    /**
     * Returns null for SQL NULL; getColumnIndexOrThrow fails for a column the query did not
     * select.
     */
    private fun Cursor.s(col: String): String? = getString(getColumnIndexOrThrow(col))
    /**
     * isNull is checked first because getLong reads NULL as 0.
     */
    private fun Cursor.l(col: String): Long? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getLong(it) }
    /**
     * Booleans are stored as 1 or 0, and NULL reads as false.
     */
    private fun Cursor.b(col: String) = getInt(getColumnIndexOrThrow(col)) != 0

    /**
     * Converts null to NULL, Boolean to 1 or 0 and Long to an integer; anything else, Int
     * included, is stored as its string.
     */
    private fun cv(vararg pairs: Pair<String, Any?>) = ContentValues().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                null -> putNull(key)
                is Boolean -> put(key, if (value) 1 else 0)
                is Long -> put(key, value)
                else -> put(key, value.toString())
            }
        }
    }

    companion object {
        const val NAME = "vallelix.db"
        const val VERSION = 1
        const val TYPE_NEWS = "news"
        const val TYPE_EVENT = "event"
        private const val MSG = "msg"
        private const val PINNED = "pinned"
        private const val COMMENT = "comment"
        private const val TASK = "task"
        /**
         * Matches the message table's UNIQUE (area, owner, coll, eid), so at most one row fits it.
         */
        private const val KEY = "area = ? AND owner = ? AND coll = ? AND eid = ?"
        /**
         * Spliced after ORDER BY, with rowid breaking ties between equal created_at values.
         */
        private const val NEWEST = "created_at DESC, rowid DESC"
        private const val OLDEST = "created_at, rowid"
        /**
         * These per-network lists have no key, so only replaceNamed's delete-then-insert keeps
         * them free of duplicates.
         */
        private const val ID_NAME = "network_eid TEXT, eid TEXT, name TEXT"
        /**
         * onCreate, onUpgrade and clearEntireDatabase all work from this map, so a table added
         * here is created, dropped and cleared along with the rest.
         */
        private val TABLES = mapOf(
            "network" to "eid TEXT PRIMARY KEY, name TEXT",
            "user" to "eid TEXT PRIMARY KEY, first_name TEXT, family_name TEXT, active INTEGER",
            "announcement" to "eid TEXT, title TEXT, message TEXT",
            "app" to ID_NAME,
            "group_type" to ID_NAME,
            "tag" to ID_NAME,
            "network_group" to "eid TEXT PRIMARY KEY, network_eid TEXT, name TEXT, is_member INTEGER",
            "menu" to "network_eid TEXT, eid TEXT, title TEXT, url TEXT",
            "sort_option" to "network_eid TEXT PRIMARY KEY, show_completed INTEGER, tag_eids TEXT",
            "message" to "area TEXT NOT NULL, owner TEXT NOT NULL, coll TEXT NOT NULL, eid TEXT NOT NULL, type TEXT, " +
                "network_eid TEXT, container_eid TEXT, title TEXT, body TEXT, created_at INTEGER, read INTEGER, status TEXT, " +
                "event_at INTEGER, event_zone TEXT, rsvp TEXT, completed INTEGER, completed_at INTEGER, completed_by_eid TEXT, " +
                "completed_by_first TEXT, completed_by_family TEXT, tags TEXT, UNIQUE (area, owner, coll, eid)"
        )
    }
}
