{"views": [
  {"name": "pnlreg", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
  {"name": "lbltitle", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 60, "width": "90%", "height": 40, "text": "ورود / ثبت نام", "textSize": 20, "textColor": "#FF212121", "gravity": "center"},
  {"name": "lblmobile", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 120, "width": "90%", "height": 50, "text": "شماره موبایل خود را وارد کنید تا کد فعالسازی برای شما پیامک شود", "textSize": 14, "textColor": "#FF424242", "gravity": "right|center_vertical"},
  {"name": "txtmobile", "type": "EditText", "parent": "pnlreg", "left": "10%", "top": 180, "width": "80%", "height": 50, "textSize": 18, "textColor": "#FF212121", "gravity": "center", "hint": "09xxxxxxxxx"},
  {"name": "btnsend", "type": "Button", "parent": "pnlreg", "left": "10%", "top": 250, "width": "80%", "height": 50, "text": "ارسال کد", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
