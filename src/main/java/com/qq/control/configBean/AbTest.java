/*
 * Gson maps one experiment's JSON keys onto these fields. Strings start as "" and numbers as 0, so
 * a key missing from the server's config reads as empty or zero rather than null. The getters
 * return the fields unchanged, and the meaning of each field is up to the code that assigns
 * groups.
 */
package com.qq.control.configBean;

/**
 * One experiment of the AB config: when it is open (new users, version, channel, dates) and how
 * its users are split into groups.
 */
public class AbTest {
    private String exName = "";
    private int open;
    private int newUser;
    private String ver = "";
    private String verComparator = "";
    private String channel = "";
    private String sTime = "";
    private String eTime = "";
    private int recover;
    private String arg = "";
    private String groupName = "";
    private String groupArg = "";
    private int random;

    public String getExName() {
        return exName;
    }

    public int getOpen() {
        return open;
    }

    public int getNewUser() {
        return newUser;
    }

    public String getVer() {
        return ver;
    }

    public String getVerComparator() {
        return verComparator;
    }

    public String getChannel() {
        return channel;
    }

    public String getSTime() {
        return sTime;
    }

    public String getETime() {
        return eTime;
    }

    public int getRecover() {
        return recover;
    }

    public String getArg() {
        return arg;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupArg() {
        return groupArg;
    }

    public int getRandom() {
        return random;
    }
}
