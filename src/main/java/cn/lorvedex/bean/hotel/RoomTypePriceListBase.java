/*
 * Pairs one room type id with its lowest price and stock count in a serializable bean. lowestPrice
 * starts null while roomTypeId and stock start at 0, so a zero stock cannot be told apart from an
 * unset one.
 */
package cn.lorvedex.bean.hotel;

import java.io.Serializable;
import java.math.BigDecimal;

public class RoomTypePriceListBase implements Serializable {
    int roomTypeId;
    BigDecimal lowestPrice;
    int stock;

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public BigDecimal getLowestPrice() {
        return lowestPrice;
    }

    public void setLowestPrice(BigDecimal lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
