package model.value;

import d.b.b.v.c_2;
import java.io.Serializable;

/**
 * No accessors are declared, so these fields are reached only through reflection or serialization.
 */
public class TrackerInfo implements Serializable{
    @c_2("Token") private String token;
    @c_2("AppInsId") private int appInsId;
    @c_2("TrackerUserId") private int trackerUserId;
    @c_2("TrackerSession") private int trackerSession;
    @c_2("TrackerInsId") private int trackerInsId;
}
