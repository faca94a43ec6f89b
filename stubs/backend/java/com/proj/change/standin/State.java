/*
 * Stand-in for the app's backend, which can't be had: the state its server keeps (members, posts,
 * comments, reports, feedback, withdrawals, orders, messages, analytics events, uploads).
 */
package com.proj.change.standin;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app backend's database: what the stand-in server (Backend) holds while it
 * runs. Backend changes it only while holding this object's lock; the getters take the same lock
 * and hand out copies of the lists, so tests may read while the app talks to the server.
 */
public class State {
    final List<Member> members = new ArrayList<>();
    final Map<String, String> captchas = new LinkedHashMap<>();
    final List<Post> posts = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final List<Flag> flags = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final List<Pickup> pickups = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Alipay account -> the real name it was first paid out under. */
    final Map<String, String> payees = new LinkedHashMap<>();

    public synchronized List<Member> getMembers() {
        return new ArrayList<>(members);
    }

    public synchronized Member getMember(String phone) {
        for (Member m : members) {
            if (phone != null && phone.equals(m.phone)) {
                return m;
            }
        }
        return null;
    }

    public synchronized List<Post> getPosts() {
        return new ArrayList<>(posts);
    }

    public synchronized List<Comment> getComments() {
        return new ArrayList<>(comments);
    }

    /** Reports of posts (biz type 20) and comments (30). */
    public synchronized List<Flag> getFlags() {
        return new ArrayList<>(flags);
    }

    public synchronized List<Pickup> getPickups() {
        return new ArrayList<>(pickups);
    }

    public synchronized List<Order> getOrders() {
        return new ArrayList<>(orders);
    }

    public synchronized List<Message> getMessages() {
        return new ArrayList<>(messages);
    }

    /** Analytics reports received, decoded. */
    public synchronized List<Event> getEvents() {
        return new ArrayList<>(events);
    }

    /** Objects put to the OSS bucket, by path ("/" + key). */
    public synchronized Map<String, byte[]> getUploads() {
        return new LinkedHashMap<>(uploads);
    }

    public static class Member {
        long userId;
        String phone;
        String password;
        String nickname;
        String avatar;
        String gender = "0";
        int age;
        String city = "";
        String token;
        long inviterId;
        String withdrawPassword;
        /** "wechat:CODE" and the like: the accounts of other platforms bound to this member. */
        final Set<String> socials = new LinkedHashSet<>();
        long createdAt;
        long loginAt;
        final List<Collection> collections = new ArrayList<>();
        /** Goods the member fetched a buy link for, newest last. */
        final List<Collection> clicks = new ArrayList<>();
        final List<String> searches = new ArrayList<>();

        public String getUserId() { return String.valueOf(userId); }
        public String getPhone() { return phone; }
        public String getNickname() { return nickname; }
        public String getAvatar() { return avatar; }
        public String getToken() { return token; }
        public long getInviterId() { return inviterId; }
        public String getWithdrawPassword() { return withdrawPassword; }
        public List<String> getSocials() { return new ArrayList<>(socials); }
        public List<Collection> getCollections() { return new ArrayList<>(collections); }
        public List<Collection> getClicks() { return new ArrayList<>(clicks); }
    }

    /** A favourite (or a fetched buy link) of one goods item. */
    public static class Collection {
        long code;
        String numIid;
        int channel;
        long createdAt;

        public String getNumIid() { return numIid; }
    }

    public static class Post {
        long discoverId;
        long userId;
        String content;
        List<String> photos = new ArrayList<>();
        List<JSONObject> products = new ArrayList<>();
        long createdAt;
        final Set<Long> praisers = new LinkedHashSet<>();

        public long getDiscoverId() { return discoverId; }
        public long getUserId() { return userId; }
        public String getContent() { return content; }
        public List<String> getPhotos() { return new ArrayList<>(photos); }
        public List<JSONObject> getProducts() { return new ArrayList<>(products); }
        public List<Long> getPraisers() { return new ArrayList<>(praisers); }
    }

    public static class Comment {
        long commentId;
        long discoverId;
        long toCommentId;
        long userId;
        String content;
        long createdAt;
        final Set<Long> praisers = new LinkedHashSet<>();

        public long getCommentId() { return commentId; }
        public long getDiscoverId() { return discoverId; }
        public long getUserId() { return userId; }
        public String getContent() { return content; }
    }

    /** A member's report of a post (biz type 20) or a comment (30). */
    public static class Flag {
        long userId;
        long bizId;
        int bizType;

        public long getUserId() { return userId; }
        public long getBizId() { return bizId; }
        public int getBizType() { return bizType; }
    }

    public static class Feedback {
        long userId;
        int inputType;
        String content;
        int requestFrom;
        String requestVer;
        long createdAt;

        public long getUserId() { return userId; }
        public String getContent() { return content; }
    }

    /** A withdrawal. Status 0 pending, 1 paid, -1 balance too low, -2 account mismatch. */
    public static class Pickup {
        long pickupId;
        long userId;
        String account;
        String realname;
        int amount;
        String amountFrom;
        int status;
        String outTradeNo;
        long createdAt;

        public long getUserId() { return userId; }
        public String getAccount() { return account; }
        /** In cents. */
        public int getAmount() { return amount; }
        public int getStatus() { return status; }
    }

    /** A shop order of one member. Status "1" paid, "9" settled, "-1" closed; money in cents. */
    public static class Order {
        String tradeNo;
        long userId;
        String numIid;
        String orderFrom;
        String status;
        int payPrice;
        int commission;
        long createdAt;
        long readyAt;

        public long getUserId() { return userId; }
        public String getNumIid() { return numIid; }
        public String getStatus() { return status; }
        public int getCommission() { return commission; }
    }

    /** Type 1 system, 2 withdrawal, 3 fans. */
    public static class Message {
        long messageId;
        long userId;
        int type;
        String title;
        String content;
        long time;
        boolean read;

        public long getUserId() { return userId; }
        public String getContent() { return content; }
        public boolean isRead() { return read; }
    }

    /** One analytics report, decoded. */
    public static class Event {
        long eventId;
        Long userId;
        JSONObject json;

        public long getEventId() { return eventId; }
        public Long getUserId() { return userId; }
        public JSONObject getJson() { return json; }
    }
}
