package com.torrerio.recommendroutes;

public class HorizontalListView extends android.widget.AdapterView<android.widget.ListAdapter> {
}
