/*
 * Holds one album image reference as an ImageUrl object.
 */
package cn.teltanex.storeboss.manage.entity;

import cn.teltanex.storeboss.pubblico.entity.ImageUrl;

public class AlbumImageUrlData {
    
    public ImageUrl imgUrl;
}
