/*
 * Describes one recharge option: an amount, a bonus amount, lower and upper limits, a bonus rate
 * and prompt text, all stored as given with no checks between them. The full constructor fills
 * every field except limitTop, and the no-argument constructor leaves strings null and numbers 0.
 */
package anda.travel.passenger.data.entity;

/**
 * 充值表 Model
 */

public class RechargeEntity {
    private String uuid;//充值金额唯一标识
    //充值名称
    private String rchgName;
    /**
     * Stores the amount only; no method here subtracts moneyGift from it to get the payment.
     */
    private float moneyRchg;//充值金额，支付金额=金额-优惠金额

    private float moneyGift;//优惠金额
    private float limitLower;//充值额下限
    private float limitUpper;//充值额上限
    private String limitTop;//显示在上面的提示语
    private float rchgRate;//可获得的优惠比例

    public RechargeEntity(){}


    /**
     * The int arguments widen to float. Ints up to 16,777,216 in size convert exactly, so 300
     * becomes 300.0f. limitTop is not a parameter and stays null until setLimitTop is called.
     */
    public RechargeEntity(String uuid,String rchgName,int moneyRchg,int moneyGift,int limitLower,int limitUpper,float rchgRate){
        this.uuid=uuid;
        this.rchgName=rchgName;
        this.moneyRchg=moneyRchg;
        this.moneyGift=moneyGift;
        this.limitLower=limitLower;
        this.limitUpper=limitUpper;
        this.rchgRate=rchgRate;
    }
    public void setLimitTop(String limitTop){
        this.limitTop=limitTop;
    }
    public String getLimitTop(){
        return limitTop;
    }
    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getRchgName() {
        return rchgName;
    }

    public void setRchgName(String rchgName) {
        this.rchgName = rchgName;
    }

    public float getMoneyRchg() {
        return moneyRchg;
    }

    public void setMoneyRchg(float moneyRchg) {
        this.moneyRchg = moneyRchg;
    }

    public float getMoneyGift() {
        return moneyGift;
    }

    public void setMoneyGift(float moneyGift) {
        this.moneyGift = moneyGift;
    }

    public float getLimitLower() {
        return limitLower;
    }

    public void setLimitLower(float limitLower) {
        this.limitLower = limitLower;
    }

    public float getLimitUpper() {
        return limitUpper;
    }

    public void setLimitUpper(float limitUpper) {
        this.limitUpper = limitUpper;
    }

    /**
     * Overload of the float setter: a call with an int argument such as setLimitUpper(500) picks
     * this one, which widens to 500.0f and stores the same field.
     */
    public void setLimitUpper(int limitUpper) {
        this.limitUpper = limitUpper;
    }

    public float getRchgRate() {
        return rchgRate;
    }

    public void setRchgRate(float rchgRate) {
        this.rchgRate = rchgRate;
    }

}
