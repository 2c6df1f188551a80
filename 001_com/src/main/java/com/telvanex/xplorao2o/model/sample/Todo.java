package com.telvanex.xplorao2o.model.sample;

import java.util.ArrayList;

public class Todo {

    public int index;
    public int viewType;
    public String title;
    public ArrayList<TodoContents> todoContentsList;
    public Campaign campaign;
    public Rank rank;
    public News news;
    public Commercial commercial;
    public Blog blog;

    /**
     * Builds an empty object of each nested type, so every reference field is non-null after this
     * constructor.
     */
    public Todo() {
        this.index = 0;
        this.viewType = 0;
        this.title = "";
        this.todoContentsList = new ArrayList<>();
        this.campaign = new Campaign();
        this.rank = new Rank();
        this.news = new News();
        this.commercial = new Commercial();
        this.blog = new Blog();
    }

    /**
     * Stores each argument as passed, so the list and any nested object may be null.
     */
    public Todo(int index, int viewType, String title, ArrayList<TodoContents> todoContentsList, Campaign campaign, Rank rank, News news, Commercial commercial, Blog blog) {
        this.index = index;
        this.viewType = viewType;
        this.title = title;
        this.todoContentsList = todoContentsList;
        this.campaign = campaign;
        this.rank = rank;
        this.news = news;
        this.commercial = commercial;
        this.blog = blog;
    }
}
