package com.rallarex.peltavik.model.poster;

import java.util.List;

public class LongDataModel{
    /**
     * The counts are primitive ints, so a value that was never set reads as 0. An absent count
     * cannot be told apart from a real zero.
     */
    private int cal_num_today;
    private int cal_num_total;
    private int todo_num_today;
    private int todo_num_total;
    /**
     * tomato and think stay null until set. Callers of getTomato or getThink must check before
     * reading nested fields.
     */
    private ShortFDataModel tomato;
    private ShortThinkDataModel think;
    /**
     * next holds PosterNumModel entries and list holds PosterCTModel entries. Nothing here ties
     * the two lists together or requires them to have the same length.
     */
    private List<PosterNumModel> next;
    private List<PosterCTModel> list;



    public int getCal_num_today() {
        return cal_num_today;
    }

    public int getCal_num_total() {
        return cal_num_total;
    }

    public int getTodo_num_today() {
        return todo_num_today;
    }

    public int getTodo_num_total() {
        return todo_num_total;
    }

    public void setCal_num_today(int cal_num_today) {
        this.cal_num_today = cal_num_today;
    }

    public void setCal_num_total(int cal_num_total) {
        this.cal_num_total = cal_num_total;
    }

    public void setTodo_num_today(int todo_num_today) {
        this.todo_num_today = todo_num_today;
    }

    public void setTodo_num_total(int todo_num_total) {
        this.todo_num_total = todo_num_total;
    }
    public ShortFDataModel getTomato() {
        return tomato;
    }

    public void setTomato(ShortFDataModel tomato) {
        this.tomato = tomato;
    }

    public List<PosterNumModel> getNext() {
        return next;
    }

    public void setNext(List<PosterNumModel> next) {
        this.next = next;
    }
    public ShortThinkDataModel getThink() {
        return think;
    }

    public void setThink(ShortThinkDataModel think) {
        this.think = think;
    }

    public List<PosterCTModel> getList() {
        return list;
    }

    public void setList(List<PosterCTModel> list) {
        this.list = list;
    }

}
