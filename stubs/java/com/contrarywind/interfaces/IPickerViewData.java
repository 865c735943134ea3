/*
 * Stand-in for the Android-PickerView library, which no registry serves: an item that gives the
 * text a picker column shows for it (items that are not one show their toString()).
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
