/*
 * Holds an id, name, image id and url in public fields, filled by the four-argument constructor or
 * assigned directly.
 */
package com.solbedex.example.mars_era_networkers.entity;

public class LunboTuEntity {
    public LunboTuEntity() {
    }

    public LunboTuEntity(long id, String name, String imgId, String url) {
		super();
		this.id = id;
		this.name = name;
		this.imgId = imgId;
		this.url = url;
	}

    
    public long id;
    public String name;
    public String imgId;
    public String url;
}
