{"views": [
  {"name": "pnlreg", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
  {"name": "lbltitle", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 60, "width": "90%", "height": 40, "text": "کد فعالسازی", "textSize": 20, "textColor": "#FF212121", "gravity": "center"},
  {"name": "lblcode", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 120, "width": "90%", "height": 50, "text": "کدی را که با پیامک برای شما ارسال شد وارد کنید", "textSize": 14, "textColor": "#FF424242", "gravity": "right|center_vertical"},
  {"name": "txtcode", "type": "EditText", "parent": "pnlreg", "left": "25%", "top": 180, "width": "50%", "height": 50, "textSize": 18, "textColor": "#FF212121", "gravity": "center"},
  {"name": "lblerror", "type": "Label", "parent": "pnlreg", "left": "5%", "top": 236, "width": "90%", "height": 30, "text": "کد فعالسازی اشتباه است", "textSize": 14, "textColor": "#FFE53935", "gravity": "center"},
  {"name": "btnok", "type": "Button", "parent": "pnlreg", "left": "10%", "top": 276, "width": "80%", "height": 50, "text": "تایید", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
