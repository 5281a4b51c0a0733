/*
 * Groups one set of focus data. It holds a total and a today summary, each a PosterFocusModel, a
 * list of PosterFocusModel rows, and a list of per-day PosterFWeekModel entries under next. All
 * four fields start as null. Getters and setters pass references through unchanged.
 */
package com.rallarex.peltavik.model.poster;

import java.io.Serializable;
import java.util.List;

public class ShortFDataModel implements Serializable {
    private PosterFocusModel total;
    private PosterFocusModel today;
    private List<PosterFocusModel> list;
    /**
     * The entries are per-day PosterFWeekModel items. The size and order of this list come from
     * whoever sets it.
     */
    private List<PosterFWeekModel> next;

    public PosterFocusModel getTotal() {
        return total;
    }

    public void setTotal(PosterFocusModel total) {
        this.total = total;
    }

    public PosterFocusModel getToday() {
        return today;
    }

    public void setToday(PosterFocusModel today) {
        this.today = today;
    }

    public List<PosterFocusModel> getList() {
        return list;
    }

    public void setList(List<PosterFocusModel> list) {
        this.list = list;
    }

    public List<PosterFWeekModel> getNext() {
        return next;
    }

    public void setNext(List<PosterFWeekModel> next) {
        this.next = next;
    }
}
