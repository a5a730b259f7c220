{"views": [
  {"name": "pnl_bk", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFF5F5F5"},
  {"name": "lbl_title", "type": "Label", "parent": "pnl_bk", "left": 0, "top": 0, "width": "100%", "height": 56, "text": "ارسال به آدرس جدید", "textSize": 18, "textColor": "#FFFFFFFF", "color": "#FF1E88E5", "gravity": "center"},
  {"name": "label1", "type": "Label", "parent": "pnl_bk", "left": "5%", "top": 72, "width": "90%", "height": 32, "text": "آدرس کامل محل تحویل سفارش را وارد کنید", "textSize": 14, "textColor": "#FF444444", "gravity": "right"},
  {"name": "txtaddress", "type": "EditText", "parent": "pnl_bk", "left": "5%", "top": 108, "width": "90%", "height": 120, "textSize": 14, "hint": "استان، شهر، خیابان، پلاک، واحد"},
  {"name": "btnsabt", "type": "Button", "parent": "pnl_bk", "left": "5%", "top": 244, "width": "90%", "height": 52, "text": "ثبت آدرس و ادامه", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
