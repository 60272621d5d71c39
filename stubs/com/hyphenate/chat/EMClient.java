/*
 * Stand-in for the Easemob IM SDK's client (no registry serves that SDK; it needs Easemob's
 * server). There is no server: any user name logs in, the chat rooms are those joined in this
 * process, and a message sent to a room is handed, on the main thread, to every listener in this
 * process. Callbacks run before the call returns.
 */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        currentUser = null;
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }

    public class EMChatRoomManager {
        private final Map<String, EMChatRoom> rooms = new LinkedHashMap<>();

        public synchronized void asyncFetchPublicChatRoomsFromServer(int pageNum, int pageSize, EMValueCallBack<EMPageResult<EMChatRoom>> callback) {
            List<EMChatRoom> all = new ArrayList<>(rooms.values());
            int from = Math.min((pageNum - 1) * pageSize, all.size());
            callback.onSuccess(new EMPageResult<>(all.subList(from, Math.min(from + pageSize, all.size()))));
        }

        public synchronized void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
            EMChatRoom room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                rooms.put(roomId, room);
            }
            if (!room.getMemberList().contains(currentUser)) {
                room.getMemberList().add(currentUser);
            }
            callback.onSuccess(room);
        }

        public synchronized void leaveChatRoom(String roomId) {
            EMChatRoom room = rooms.get(roomId);
            if (room != null) {
                room.getMemberList().remove(currentUser);
            }
        }
    }

    public class EMChatManager {
        private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();

        public void sendMessage(final EMMessage message) {
            new Handler(Looper.getMainLooper()).post(() -> {
                for (MessageListener listener : listeners) {
                    listener.onMessageReceived(message);
                }
            });
        }

        public void addMessageListener(MessageListener listener) {
            listeners.add(listener);
        }

        public void removeMessageListener(MessageListener listener) {
            listeners.remove(listener);
        }

        // Conversations are not stored.
        public void loadAllConversations() {
        }
    }

    public interface MessageListener {
        void onMessageReceived(EMMessage message);
    }

    public class EMGroupManager {
        // Groups are not used.
        public void loadAllGroups() {
        }
    }

    public class EMPushManager {
        // There is no push: the nickname is taken as set.
        public boolean updatePushNickname(String nickname) {
            return true;
        }
    }
}
