package com.example.a14409.overtimerecord.bean;

/**
 * The home tab's page, shown by the find tab.
 */
public class BottomNavigate {
    public String navigateTo;

    public String getNavigateTo() {
        return navigateTo;
    }
}
