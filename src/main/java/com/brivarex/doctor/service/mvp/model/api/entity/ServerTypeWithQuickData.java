package com.brivarex.doctor.service.mvp.model.api.entity;

import java.util.List;

/**
 * The doctor's consultation types and the quick consultation beside them.
 */
public class ServerTypeWithQuickData {
    private List<ServerType> consult_types;
    private ServerType quick_consult;

    public List<ServerType> getConsult_types() {
        return consult_types;
    }

    public ServerType getQuick_consult() {
        return quick_consult;
    }
}
