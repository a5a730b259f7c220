// Stand-in for the payment gateway library that act_selpayment hands an order's amount to. No
// payment can be made on this machine: every request is answered unpaid, through the event
// <EventName>_PaymentResult(Success As Boolean, RefId As String) with False and "".
package paymentgateway;

import anywheresoftware.b4a.BA;

public class PaymentGateway {
    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String EventName) {
        this.ba = ba;
        this.eventName = EventName.toLowerCase(BA.cul);
    }

    public void StartPayment(long Amount, String Description, String Mobile) {
        ba.raiseEventFromUI(this, eventName + "_paymentresult", false, "");
    }
}
