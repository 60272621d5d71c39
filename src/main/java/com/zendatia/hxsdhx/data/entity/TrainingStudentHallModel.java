/*
 * Hall data holding one RoomInfo, whose roomId names the hall's live room.
 */
package com.zendatia.hxsdhx.data.entity;

/**
 * 学员大厅（live_hall）
 */
public class TrainingStudentHallModel {
    private RoomInfo roomInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * 大厅直播间
     */
    public static class RoomInfo {
        /**
         * A string, the same type LiveTrainingPlayerFragment.LoadLiveTrainingFragment takes.
         */
        private String roomId;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
    }
}
