/*
 * A mutable holder for two ID-card image paths and a list of car images. Each field stays null
 * until its setter runs, and the list is the very reference passed in, so later changes to that
 * list show here.
 */
package event;

import java.util.List;

/**
 * 卖车照片在发布页和选图页之间传递：身份证正反面和车辆照片
 */
public class ImageSelectEvent {

    public String idCardFront;
    public String idCardReverse;
    public List<String> carPicList;

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardReverse() {
        return idCardReverse;
    }

    public void setIdCardReverse(String idCardReverse) {
        this.idCardReverse = idCardReverse;
    }

    public List<String> getCarPicList() {
        return carPicList;
    }

    public void setCarPicList(List<String> carPicList) {
        this.carPicList = carPicList;
    }
}
