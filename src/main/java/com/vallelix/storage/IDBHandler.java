/*
 * Declares the contract for a local store that holds an app's network data: clear operations per
 * kind of data, then read and write methods grouped by area. Most lookups and writes are keyed by
 * string identifiers such as a network eid, a container eid or a message eid. News, events, pinned
 * messages, comments and tasks all use MessageResponse, so one record type serves every
 * message-like area while separate methods keep those areas apart. Task sort and filter criteria
 * reuse a type nested in TaskSortAndFilterRepository, which ties this contract to that class.
 */
package com.vallelix.storage;

import com.vallelix.module.data.model.api.response.ApplicationResponse;
import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.module.data.model.api.response.GroupTypeResponse;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.module.data.model.api.response.TagResponse;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.module.data.model.domain.HasStatusModel;
import com.vallelix.module.data.model.domain.MenuItemModel;
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel;
import com.vallelix.storage.repository.task.TaskSortAndFilterRepository;

import java.time.ZonedDateTime;

import java.util.Date;
import java.util.List;

public interface IDBHandler {
    void clearEntireDatabase();
    void clearNetworkData();
    void clearAllGroupTypes();
    void clearAllApps();
    void clearAllEvents();
    void clearAllUsers();
    void clearAllNews();
    void clearAllMessages();
    void clearGroups();
    void clearSortAndFilterOptions();
    void clearPlatformAnnouncement();

    ////////////////////////////
    // NETWORK
    ////////////////////////////

    NetworkResponse getNetwork(String eid);
    /**
     * addNetwork and replaceUser return a long rather than the stored object, so a caller that
     * needs the record reads it back through getNetwork or getUser.
     */
    long addNetwork(NetworkResponse network);


    ////////////////////////////
    // USERS
    ////////////////////////////

    UserResponse getUser(String userEid);
    long replaceUser(UserResponse user, boolean activeUserFlag);

    UserResponse getActiveProfileUser();


    ////////////////////////////
    // PLATFORM ANNOUNCEMENT
    ////////////////////////////

    void savePlatformAnnouncement(PlatformAnnouncementModel announcement);
    PlatformAnnouncementModel getPlatformAnnouncement();


    ////////////////////////////
    // APPLICATIONS
    ////////////////////////////

    List<ApplicationResponse> getNetworkApps(String networkEid);
    /**
     * The network eid is passed apart from the list, as in replaceGroupTypes. Both methods report
     * their outcome as a boolean, and no method in this interface declares a checked exception.
     */
    boolean replaceApps(List<ApplicationResponse> apps, String networkEid);
    ApplicationResponse getNetworkAppById(String networkEid, String applicationEid);


    ////////////////////////////
    // GROUP TYPES
    ////////////////////////////

    List<GroupTypeResponse> getGroupTypes(String networkEid);
    boolean replaceGroupTypes(List<GroupTypeResponse> groupTypes, String networkEid);


    ////////////////////////////
    // GROUPS
    ////////////////////////////

    void addGroups(List<GroupResponse> groups);
    void addGroup(GroupResponse group);
    GroupResponse getGroup(String groupEid);
    List<GroupResponse> getMyGroups(String networkEid);


    ////////////////////////////
    // TAGS
    ////////////////////////////

    List<TagResponse> getTags(String networkEid);
    void saveTags(String networkEid, List<TagResponse> tags);


    ////////////////////////////
    // NEWS
    ////////////////////////////

    void addMessage(MessageResponse message);
    void addMessages(List<MessageResponse> messages);
    /**
     * The two addMessages overloads differ in arity and return type: the one-argument form returns
     * nothing, and this form with a type string returns a boolean. saveMessages has this same
     * parameter list.
     */
    boolean addMessages(List<MessageResponse> messages, String type);
    /**
     * A call with a single MessageResponse argument resolves to addMessage(MessageResponse),
     * because Java tries non-varargs matches first. Reaching this overload needs at least one tag
     * or an explicit empty String array.
     */
    long addMessage(MessageResponse messageResponse, String... tag);

    List<MessageResponse> getAllMessagesByType(String type);
    /**
     * Both flags are positional booleans, so a call that swaps newest and unreadOnly still
     * compiles.
     */
    List<MessageResponse> getAllMessagesByContainer(String type, boolean newest, boolean unreadOnly);
    boolean saveMessages(List<MessageResponse> messages, String type);

    List<MessageResponse> getNewsByStatus(HasStatusModel.Status state);
    void updateMessageRead(String eid, boolean read);
    MessageResponse getMessage(String eid);


    ////////////////////////////
    // EVENTS
    ////////////////////////////

    MessageResponse getEvent(String eid);
    void updateRsvpStatus(String eid, MessageResponse.RsvpStatus status);

    /**
     * These bounds come back as ZonedDateTime, while updateTaskStatus takes java.util.Date, so
     * code that moves times between events and tasks must convert between the two types.
     */
    ZonedDateTime getOldestEventDate();
    ZonedDateTime getNewestEventDate();

    List<MessageResponse> getPastEvents(String networkEid, MessageResponse.RsvpStatus status);
    List<MessageResponse> getFutureEvents(String networkEid, MessageResponse.RsvpStatus status);


    ////////////////////////////
    // PINNED MESSAGES
    ////////////////////////////

    List<MessageResponse> getPinnedMessagesByContainer(String containerEid);
    boolean savePinnedMessages(List<MessageResponse> messages, String containerEid);
    MessageResponse getPinnedMessage();


    ////////////////////////////
    // COMMENTS
    ////////////////////////////

    void saveComments(List<MessageResponse> comments, String messageEid);
    List<MessageResponse> getComments(String messageEid);


    ////////////////////////////
    // MESSAGES
    ////////////////////////////

    MessageResponse getOldestMessage();
    long removeMessage(String messageEid);


    ////////////////////////////
    // TASKS
    ////////////////////////////

    void addTasks(String networkEid, List<MessageResponse> tasks, String containerEid);
    /**
     * Returns the tasks of one network's collection, filtered by the criteria.
     */
    List<MessageResponse> getTasks(String networkEid, String containerEid, TaskSortAndFilterRepository.TaskSortAndFilterCriteria sortAndFilterCriteria);
    /**
     * getTask needs the network eid together with the task eid, while deleteTask takes only the
     * eid and deleteTasks takes only a container eid.
     */
    MessageResponse getTask(String networkEid, String eid);
    void deleteTasks(String containerEid);
    void setTasks(String networkEid, List<MessageResponse> tasks, String containerEid);
    void replaceTask(String networkEid, MessageResponse messageResponse, String containerEid);
    void deleteTask(String eid);
    void updateTaskStatus(String networkEid, String eid, boolean done, UserResponse user, Date updatedAt);
    /**
     * Stored criteria are keyed by container eid alone. getTasks receives criteria as an argument,
     * so saved options apply to a query only when the caller reads them with getTaskSortOptions
     * and passes them in.
     */
    void saveTaskSortOptions(String containerEid, TaskSortAndFilterRepository.TaskSortAndFilterCriteria sortOptions);
    TaskSortAndFilterRepository.TaskSortAndFilterCriteria getTaskSortOptions(String containerEid);


    ////////////////////////////
    // MENU
    ////////////////////////////

    List<MenuItemModel> getMenu(String networkEid);
    /**
     * getMenu and saveMenu form a read/write pair keyed by network eid, in the same way as getTags
     * and saveTags.
     */
    void saveMenu(String networkEid, List<MenuItemModel> menuItems);
}
