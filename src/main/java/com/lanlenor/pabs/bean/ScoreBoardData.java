/*
 * Describes one named scoreboard entry as a ListData item, with a string id, a name, a has_pool
 * flag and a list of ScoreBoardPools.
 */
package com.lanlenor.pabs.bean;

import java.util.ArrayList;

public class ScoreBoardData extends ListData {
    /**
     * The has_pool flag is text and is not kept in step with pools. The pools list stays null
     * until setPools runs.
     */
    private String has_pool;
    private String id;
    private String name;
    private ArrayList<ScoreBoardPools> pools;

    public String getHas_pool() {
        return this.has_pool;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<ScoreBoardPools> getPools() {
        return this.pools;
    }

    public void setHas_pool(String argHas_pool) {
        this.has_pool = argHas_pool;
    }

    public void setId(String argId) {
        this.id = argId;
    }

    public void setName(String argName) {
        this.name = argName;
    }

    public void setPools(ArrayList<ScoreBoardPools> argPools) {
        this.pools = argPools;
    }
}
