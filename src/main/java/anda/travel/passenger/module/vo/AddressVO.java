/*
 * Turns the repository's address entities into view objects for the screens. The single-entity
 * createFrom copies the title and address and maps the server's numeric type onto AddressType. The
 * list createFrom applies it to each item of an untyped list.
 */
package anda.travel.passenger.module.vo;

import anda.travel.passenger.config.AddressType;
import anda.travel.passenger.data.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved address (home or company) as the screens show it.
 */
public class AddressVO {

    /**
     * The server's address types: 1 home, 2 company.
     */
    public static final int TYPE_HOME = 1;
    public static final int TYPE_COMPANY = 2;

    private String title;
    private String address;
    private AddressType addressType;

    public static AddressVO createFrom(AddressEntity entity) {
        AddressVO vo = new AddressVO();
        vo.title = entity.getAddressTitle();
        vo.address = entity.getAddress();
        // Type 1 gives HOME and type 2 gives COMPANY; any other number leaves addressType null.
        if (entity.getType() == TYPE_HOME) {
            vo.addressType = AddressType.HOME;
        } else if (entity.getType() == TYPE_COMPANY) {
            vo.addressType = AddressType.COMPANY;
        }
        return vo;
    }

    /**
     * Raw, because ChangeaddressPresenter hands over the repository's list untyped; the items are
     * AddressEntity.
     */
    public static ArrayList<AddressVO> createFrom(List entities) {
        ArrayList<AddressVO> list = new ArrayList<>();
        // A null list gives an empty list, never null. An item that is not an AddressEntity throws
        // a ClassCastException at the cast.
        if (entities != null) {
            for (Object entity : entities) {
                list.add(createFrom((AddressEntity) entity));
            }
        }
        return list;
    }

    /**
     * 地址标题，如小区或大厦名
     */
    public String getTitle() {
        return title;
    }

    /**
     * 详细地址
     */
    public String getAddress() {
        return address;
    }

    /**
     * HOME or COMPANY; null for a type the app does not know.
     */
    public AddressType getAddressType() {
        return addressType;
    }
}
