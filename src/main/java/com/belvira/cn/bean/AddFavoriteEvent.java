package com.belvira.cn.bean;

/** Posted when I follow (isFavorite 1) or stop following (0) member userId. */
public class AddFavoriteEvent {
    public int userId;
    public int isFavorite;
}
